/*
 * A one-argument callback with two modes chosen by the constructor. The list constructor reads the
 * element at the given index and returns null. The no-argument constructor writes a boolean into a
 * SelectionState target.
 */
package app.launcher.ui;

import selection.SelectionState;


import kotlin.Unit;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function1 {
    public final int mode;
    /**
     * Null after the no-argument constructor until it is assigned; while it is null, the boolean
     * mode does nothing.
     */
    public Object target;

    public SelectionCallback() {
        this.mode = 1;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0: {
                int index = ((Number) p1).intValue();
                ((List) this.target).get(index);
                return null;
            }
            default: {
                boolean value = (Boolean) p1;
                SelectionState selectionState = (SelectionState) this.target;
                if (selectionState != null) {
                    selectionState.selected = value;
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SelectionCallback(List target) {
        this.mode = 0;
        this.target = target;
    }
}
