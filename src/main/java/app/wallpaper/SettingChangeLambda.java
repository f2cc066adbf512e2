package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import settings.FeatureFlags;
import settings.IdleMode;

/**
 * Setters of the wallpaper settings choosers that capture nothing; the kind selects the setting.
 * 12: minutes each photo stays (photo time / timeout chooser), 13: idle mode.
 */
public final class SettingChangeLambda implements Function1 {
    public final int kind;

    public SettingChangeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 12:
                FeatureFlags.setPhotoMinutes(((Number) value).intValue());
                break;
            case 13:
                FeatureFlags.chooseIdleMode((IdleMode) value);
                break;
            default:
                throw new IllegalStateException("SettingChangeLambda kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
