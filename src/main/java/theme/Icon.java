/*
 * Gives Java settings screens static names for some icon kinds, so they can write Icon.Wifi. Each
 * field aliases the IconKind constant of the same name, and kinds such as Folder or Trash have no
 * field here.
 */
package theme;

/** The icons under the name the settings screens use; each constant is the {@link IconKind} of that name. */
public final class Icon {
    /**
     * The private constructor keeps this constant holder from being instantiated outside the
     * class.
     */
    private Icon() {}

    /**
     * Each field is the same enum object as its IconKind constant, so == and switches on IconKind
     * match either name.
     */
    public static final IconKind Antenna = IconKind.Antenna;
    public static final IconKind Av = IconKind.Av;
    public static final IconKind Check = IconKind.Check;
    public static final IconKind ChevronLeft = IconKind.ChevronLeft;
    public static final IconKind Download = IconKind.Download;
    public static final IconKind Ethernet = IconKind.Ethernet;
    public static final IconKind Gear = IconKind.Gear;
    public static final IconKind Hdmi = IconKind.Hdmi;
    public static final IconKind Input = IconKind.Input;
    public static final IconKind Kids = IconKind.Kids;
    public static final IconKind Moon = IconKind.Moon;
    public static final IconKind Offline = IconKind.Offline;
    public static final IconKind Photo = IconKind.Photo;
    public static final IconKind Power = IconKind.Power;
    public static final IconKind Shield = IconKind.Shield;
    public static final IconKind Speaker = IconKind.Speaker;
    public static final IconKind SpeakerMuted = IconKind.SpeakerMuted;
    public static final IconKind Sun = IconKind.Sun;
    public static final IconKind Usb = IconKind.Usb;
    public static final IconKind Wifi = IconKind.Wifi;
}
