/*
 * Holds the saved locals of WallpaperUtils.loadBitmap between suspensions: the three Function0
 * steps, the callback, the player, the bitmap, start and end times, two counters, plus label and
 * the last result.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BitmapContinuation extends ContinuationImpl {
    public Function0 loader;
    public Function0 decoder;
    public Function0 transform;
    public Function2 callback;
    public androidx.media3.exoplayer.ExoPlayer cache;
    public Bitmap bitmap;
    public long startTime;
    public long endTime;
    public int index;
    public int count;
    public int label;
    public Object result;

    public BitmapContinuation(Continuation continuation) {
        super(continuation);
    }

    /**
     * Stores the resumed value and sets the high bit of label. It then re-enters loadBitmap with
     * this object as its only non-null argument.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WallpaperUtils.loadBitmap(null, null, null, null, this);
    }
}
