package app.wallpaper;

import kotlin.jvm.functions.Function3;

/**
 * The text a settings chooser shows for its value: the label of that value. kind 2 reads an Effects value, 3 a
 * FocusStyle and 4 an IdleMode; invoked as (value, composer, changed).
 */
public final class ChooserHintLambda implements Function3 {
    public final int kind;

    public ChooserHintLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object composerObject, Object changedObject) {
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
        int label;
        switch (this.kind) {
            case 2:
                label = value == settings.Effects.Full ? 2131493125 : value == settings.Effects.Lite ? 2131493127 : 2131493123;
                break;
            case 3:
                label = value == settings.FocusStyle.HighContrast ? 2131493128 : 2131493130;
                break;
            default:
                label = value == settings.IdleMode.Tv ? 2131493174 : value == settings.IdleMode.Aerial ? 2131493172 : 2131493150;
                break;
        }
        return ui.TextComposables.resourceString(label, composer);
    }

    // Equal for equal kinds, so a row rebuilt with a new instance of the same kind can still skip.
    @Override
    public boolean equals(Object other) {
        return other instanceof ChooserHintLambda && ((ChooserHintLambda) other).kind == this.kind;
    }

    @Override
    public int hashCode() {
        return this.kind;
    }
}
