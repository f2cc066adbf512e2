package app.coroutines;

import androidx.compose.runtime.MutableState;
import app.wallpaper.MenuMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click of an app-menu entry that opens a sub-page (the entries with the "›" text): sets the menu's mode state to
 * the page of the kind. Kind 6 opens Rename, 7 Folders, 8 Device.
 */
public final class ChevronLambda implements Function0 {
    public final MutableState state;
    public final int kind;

    public ChevronLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                this.state.setValue(MenuMode.Rename);
                break;
            case 7:
                this.state.setValue(MenuMode.Folders);
                break;
            case 8:
                this.state.setValue(MenuMode.Device);
                break;
            default:
                this.state.setValue(MenuMode.Main);
                break;
        }
        return Unit.INSTANCE;
    }
}
