package util;

import android.view.KeyEvent;

/** A key event's Compose type. */
public final class KeyEventTypes {
    private KeyEventTypes() {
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
