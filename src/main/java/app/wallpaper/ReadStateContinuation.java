/*
 * Holds the locals of a suspended BitmapCache.loadBitmap call between resumptions. On resume,
 * invokeSuspend stores the result, sets the sign bit of label and calls loadBitmap again. Every
 * argument except this continuation is null, so loadBitmap has to restore its work from these
 * fields.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;

public final class ReadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.compose.animation.core.Animatable owner;
    public Layout layout;
    public MutableState firstState;
    public MutableState secondState;
    public String key;
    public Pair scope;
    public long startTime;
    public long endTime;
    public Object result;
    public int label;

    public ReadStateContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BitmapCache.loadBitmap(null, null, null, null, null, null, null, null, this);
    }
}
