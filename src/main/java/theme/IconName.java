package theme;

/** Icon names as the settings rows pass them to {@link Icons#Icon}; each is the {@link IconKind} of that name. */
public final class IconName {
    private IconName() {}

    public static final IconKind Move = IconKind.Move;
}
