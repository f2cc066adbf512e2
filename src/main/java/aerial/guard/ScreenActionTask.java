/*
 * A Function0 whose action number, fixed at construction, picks one step to run against a
 * ViewModelState. Most steps write the screen flow as ready, loading, idle, a settings screen or a
 * ScreenState. Some first change SetupState or FeatureFlags, and two return data instead of Unit.
 * Wherever a step changes setup or flag state as well as the screen, that change comes before the
 * screen write.
 */
package aerial.guard;

import diagnostics.AppLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import settings.FeatureFlags;
import prefs.SetupState;
import control.Refresher;

public final class ScreenActionTask implements Function0 {

    /**
     * Chooses the branch; any value outside 0 to 27 sets the screen to IdleState.
     */
    public final int action;

    public final ViewModelState viewModel;

    public ScreenActionTask(ViewModelState viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        AppScreen inputSettings = AppScreen.InputSettings;
        AppScreen update = AppScreen.Update;
        LoadingState loading = LoadingState.INSTANCE;
        AppScreen main = AppScreen.Main;
        ReadyState ready = ReadyState.INSTANCE;
        Unit unit = Unit.INSTANCE;
        ViewModelState viewModel = this.viewModel;
        switch (action) {
            case 0:
                // Logs and reloads Home without changing the screen.
                AppLog.d("custom icons changed; reloading Home");
                viewModel.reloadHome();
                return unit;
            case 1:
                SetupState.clear();
                viewModel.screen.setValue(ready);
                return unit;
            case 2:
                viewModel.screen.setValue(loading);
                return unit;
            case 3:
                viewModel.screen.setValue(loading);
                return unit;
            case 4:
                // Returns a five-element list: the setup flag, whether setup is complete, the
                // setup entries, whether the current screen equals LoadingState, and a
                // FeatureFlags snapshot.
                return collections.ArrayFunctions.asList(new Object[]{SetupState.getFlag(), SetupState.isSetupComplete(), SetupState.getEntries(), Intrinsics.areEqual(viewModel.currentScreen(), loading), FeatureFlags.snapshot()});
            case 5:
                SetupState.setSetupPending(false);
                viewModel.screen.setValue(ready);
                return unit;
            case 6:
                viewModel.screen.setValue(new SettingsScreen());
                return unit;
            case 7:
                // ScreenState takes a screen and a second int, which is 6 in most branches, 4 for
                // Inputs and 2 for the Main screen in action 23.
                viewModel.screen.setValue(new ScreenState(inputSettings, 6));
                return unit;
            case 8:
                viewModel.screen.setValue(new ScreenState(AppScreen.Setup, 6));
                return unit;
            case 9:
                viewModel.screen.setValue(new ScreenState(update, 6));
                return unit;
            case 10:
                viewModel.screen.setValue(new ScreenState(AppScreen.Inputs, 4));
                return unit;
            case 11:
                // Delegates to ViewModelState.reset with two nulls and 3.
                ViewModelState.reset(viewModel, null, null, 3);
                return unit;
            case 12:
                viewModel.screen.setValue(new ScreenState(main, 6));
                return unit;
            case 13:
                viewModel.screen.setValue(new ScreenState(main, 6));
                return unit;
            case 14:
                viewModel.screen.setValue(new ScreenState(inputSettings, 6));
                return unit;
            case 15:
                viewModel.screen.setValue(new ScreenState(main, 6));
                return unit;
            case 16:
                // Returns the number of Home items, with no screen change.
                return viewModel.items.getIntValue();
            case 17:
                viewModel.screen.setValue(ready);
                return unit;
            case 18:
                viewModel.screen.setValue(ready);
                return unit;
            case 19:
                viewModel.screen.setValue(ready);
                return unit;
            case 20:
                // Marks setup complete only if it is not already, clears the pending flag, returns
                // to ready, publishes true on setupFinished and finally calls Refresher.refresh,
                // in that order.
                if (!SetupState.isSetupComplete()) {
                    SetupState.setSetupComplete(true);
                }
                SetupState.setSetupPending(false);
                viewModel.screen.setValue(ready);
                viewModel.setupFinished.setValue(Boolean.TRUE);
                Refresher.refresh();
                return unit;
            case 21:
                viewModel.screen.setValue(new SettingsScreen());
                return unit;
            case 22:
                viewModel.screen.setValue(new SettingsScreen(AppListMode.HiddenApps));
                return unit;
            case 23:
                viewModel.screen.setValue(new ScreenState(main, 2));
                return unit;
            case 24:
                // Asks for confirmation with a new task for action 28; since 28 has no case,
                // running that task sets the screen to IdleState.
                viewModel.confirm(new ScreenActionTask(viewModel, 28));
                return unit;
            case 25:
                viewModel.screen.setValue(new ScreenState(update, 6));
                return unit;
            case 26:
                viewModel.screen.setValue(ready);
                return unit;
            case 27:
                // Unlocks Home before the settings screen opens.
                FeatureFlags.setHomeLocked(false);
                viewModel.screen.setValue(new SettingsScreen());
                return unit;
            default:
                viewModel.screen.setValue(IdleState.INSTANCE);
                return unit;
        }
    }
}
