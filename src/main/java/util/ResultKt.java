package util;

import android.view.KeyEvent;

/** Static helpers the code reaches under this name: a Result's failure, and a key event's Compose type. */
public final class ResultKt {
    private ResultKt() {
    }

    /** Throws the failure a Result holds (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * The Compose KeyEventType of [event] as its int value (Compose's KeyEvent.type on Android): 2 KeyDown for
     * ACTION_DOWN, 1 KeyUp for ACTION_UP, 0 Unknown for anything else.
     */
    public static int keyAction(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
