/*
 * Turns a wrapped key event into a handled-or-not Boolean for a screen with two modes, chosen by
 * whether query is null. With query null, a few keys post requests into the view model's
 * actionState, launch settings or are swallowed. Which one happens depends on playbackState,
 * pendingAction, kids-mode restriction and the expanded and paused states. With query set, the
 * D-pad moves focus through viewModel, and confirming keys clear the focused and pending items.
 */
package app.wallpaper;

import aerial.guard.Action;
import aerial.guard.ActionKind;
import aerial.guard.ActionRequest;
import aerial.guard.CancelAction;
import aerial.guard.EmptyState;
import aerial.guard.IdAction;
import aerial.guard.ViewModelState;
import android.content.Context;
import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import app.settings.SettingsLaunch;
import diagnostics.KeyNames;
import flags.PendingFlagSheet;
import prefs.KidsMode;
import input.KeyEventWrapper;
import kotlin.jvm.internal.Intrinsics;
import util.KeyEventTypes;
import kotlin.jvm.functions.Function1;

public final class KeyHandler implements Function1 {
    public final String query;
    public final ViewModelState viewModel;
    /**
     * Focus step used for up and down in query mode, while left and right always move by 1.
     */
    public final int stepSize;
    public final Action playbackState;
    public final PendingFlagSheet pendingAction;
    /**
     * Only the menu key reads this, as one of the conditions for letting that key pass through.
     */
    public final int index;
    public final boolean locked;
    public final Context context;
    public final MutableState controlsState;
    public final MutableState hasMedia;
    public final MutableState handledState;
    public final MutableState pausedState;
    public final Function1 onBack;

    public KeyHandler(
            String query,
            ViewModelState viewModel,
            int stepSize,
            Action playbackState,
            PendingFlagSheet pendingAction,
            int index,
            boolean locked,
            Context context,
            MutableState controlsState,
            MutableState hasMedia,
            MutableState handledState,
            MutableState pausedState,
            Function1 onBack) {
        this.query = query;
        this.viewModel = viewModel;
        this.stepSize = stepSize;
        this.playbackState = playbackState;
        this.pendingAction = pendingAction;
        this.index = index;
        this.locked = locked;
        this.context = context;
        this.controlsState = controlsState;
        this.hasMedia = hasMedia;
        this.handledState = handledState;
        this.pausedState = pausedState;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object object) {
        KeyEventWrapper keyEventWrapper = (KeyEventWrapper) object;
        KeyEvent event = keyEventWrapper.event;
        Intrinsics.checkNotNullParameter(event, "e");

        // Any key except Back hides the controls. Back leaves them as they are.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            controlsState.setValue(Boolean.FALSE);
        }

        String query = this.query;
        ViewModelState viewModel = this.viewModel;
        if (query == null) {
            // Only keys for which KeyEventTypes.keyAction returns 2 are acted on here. Any other
            // action returns false, so the event is not consumed.
            if (KeyEventTypes.keyAction(event) == 2) {
                int keyCode = event.getKeyCode();
                Object empty = EmptyState.INSTANCE;
                boolean handled = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Acts only when the media area is expanded, playbackState is EmptyState
                        // and pendingAction is null. It then marks the event handled, clears
                        // paused and posts the same ActionRequest(null, 7) that the menu key uses.
                        if (HomeScreenKt.isExpanded(hasMedia)
                                && Intrinsics.areEqual(playbackState, empty)
                                && pendingAction == null) {
                            handledState.setValue(Boolean.TRUE);
                            pausedState.setValue(Boolean.FALSE);
                            ActionRequest request = new ActionRequest(null, 7);
                            viewModel.actionState.setValue(request);
                            handled = true;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        // Uses the same guard as D-pad up, but posts CancelAction and leaves
                        // pausedState alone.
                        if (HomeScreenKt.isExpanded(hasMedia)
                                && Intrinsics.areEqual(playbackState, empty)
                                && pendingAction == null) {
                            handledState.setValue(Boolean.TRUE);
                            CancelAction cancel = CancelAction.INSTANCE;
                            viewModel.actionState.setValue(cancel);
                            handled = true;
                        }
                        break;
                    case KeyEvent.KEYCODE_MENU:
                        // A pending action swallows the key with no state change.
                        if (pendingAction != null) {
                            return Boolean.TRUE;
                        }
                        // With EmptyState, not paused, not expanded and index at least 0, the key
                        // is returned unconsumed. The same happens while playbackState is an
                        // IdAction.
                        if (Intrinsics.areEqual(playbackState, empty)
                                && !((Boolean) pausedState.getValue()).booleanValue()
                                && !HomeScreenKt.isExpanded(hasMedia)
                                && index >= 0) {
                            return Boolean.FALSE;
                        }
                        if (playbackState instanceof IdAction) {
                            return Boolean.FALSE;
                        }
                        // The menu key toggles the menu request.
                        Object menuRequest = !(playbackState instanceof ActionRequest)
                                ? new ActionRequest(null, 7)
                                : empty;
                        viewModel.actionState.setValue(menuRequest);
                        handled = true;
                        break;
                    case KeyEvent.KEYCODE_SETTINGS:
                        // A pending action or kids-mode restriction consumes the key without
                        // opening settings.
                        if (pendingAction != null || KidsMode.isRestricted()) {
                            return Boolean.TRUE;
                        }
                        viewModel.launch(new SettingsLaunch(context, onBack, 1));
                        handled = true;
                        break;
                    case KeyEvent.KEYCODE_TV_INPUT:
                        boolean restricted = KidsMode.isRestricted();
                        boolean lockFlag = this.locked;
                        // Restricted and unlocked consumes the key silently, and locked returns
                        // false whatever the restriction. Only unrestricted and unlocked reaches
                        // the request below.
                        if (restricted && !lockFlag) {
                            return Boolean.TRUE;
                        }
                        if (lockFlag) {
                            return Boolean.FALSE;
                        }
                        // The Inputs request is posted when the view model has apps or
                        // KeyNames.hasKeyboard returns false. Otherwise actionState is reset to
                        // EmptyState.
                        Object inputsRequest =
                                !viewModel.getApps().isEmpty() || !KeyNames.hasKeyboard(context)
                                        ? new ActionRequest(ActionKind.Inputs, 6)
                                        : empty;
                        viewModel.actionState.setValue(inputsRequest);
                        handled = true;
                        break;
                    default:
                        break;
                }
                // Autoboxed to Boolean, and unknown keys return false.
                return handled;
            }
            return Boolean.FALSE;
        }
        // Query mode starts here, and actionState is never touched in this mode.
        int keyCode = event.getKeyCode();
        if (KeyEventTypes.keyAction(event) != 2) {
            // Other key actions are consumed unless the key is Home.
            return keyCode != KeyEvent.KEYCODE_HOME;
        }
        // Back, Enter and numpad Enter leave the grid by clearing the focused and
        // pending items.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // Example with stepSize 4: down calls moveFocus(4), up calls moveFocus(-4) and right
            // calls moveFocus(1). Center clears the items like Back does but is handled inside the
            // switch, and any other key returns false without being consumed.
            int step = this.stepSize;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    viewModel.moveFocus(-step);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    viewModel.moveFocus(step);
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    viewModel.moveFocus(-1);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    viewModel.moveFocus(1);
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    viewModel.focusedItem.setValue(null);
                    viewModel.pendingItem.setValue(null);
                    break;
                default:
                    return Boolean.FALSE;
            }
        } else {
            viewModel.focusedItem.setValue(null);
            viewModel.pendingItem.setValue(null);
        }
        // Reached after any focus move or clear, so those keys are consumed.
        return Boolean.TRUE;
    }
}
