/*
 * A suspend lambda with two modes, chosen by stage and fixed by which constructor built it. Stage
 * 0 turns an AppInfo's icon image into a Bitmap, scales it using a size packed into one long, and
 * returns it in a BitmapHolder. Stage 1 runs with a ScrollScope receiver, scrolls by sizeDp and
 * writes the consumed distance into a FloatRef. For each run, invoke calls create to make a fresh
 * instance with copied fields, then calls invokeSuspend on it.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.coroutines.RoundedShapes;
import app.aerial.AppInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.gestures.ScrollScope;
import graphics.BitmapConverter;
import graphics.BitmapHolder;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.ResultKt;
import size.PackedSize;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BitmapTransformJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the AppInfo in stage 0; in stage 1, create sets it to the ScrollScope receiver.
     */
    public Object item;
    public final float sizeDp;
    /**
     * Holds a MutableState of PackedSize in stage 0 and a FloatRef in stage 1, so each cast below
     * depends on stage.
     */
    public final Object sizeState;
    /** 0 scales the item's icon to the stored size, 1 scrolls by {@link #sizeDp}. */
    public final int stage;

    public BitmapTransformJob(float sizeDp, MutableState sizeState, AppInfo item, Continuation completion) {
        super(2, completion);
        this.stage = 0;
        this.item = item;
        this.sizeDp = sizeDp;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stage) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                // Stage 0 returns the BitmapHolder made by invokeSuspend, while the default branch
                // drops its result and returns Unit.
                return ((BitmapTransformJob) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ScrollScope scrollScope = (ScrollScope) obj;
                BitmapTransformJob transformJob2 = (BitmapTransformJob) create(scrollScope, (Continuation) obj2);
                Unit result = Unit.INSTANCE;
                transformJob2.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.stage) {
            case 0: {
                AppInfo appInfo = (AppInfo) this.item;
                MutableState state = (MutableState) this.sizeState;
                return new BitmapTransformJob(this.sizeDp, state, appInfo, completion);
            }
            default: {
                // The receiver is stored as item so that invokeSuspend can read the ScrollScope
                // from it.
                BitmapTransformJob transformJob = new BitmapTransformJob((FloatRef) this.sizeState, this.sizeDp, completion);
                transformJob.item = value;
                return transformJob;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int stage = this.stage;
        float size = this.sizeDp;
        Object state = this.sizeState;
        switch (stage) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                Bitmap bitmapRes = BitmapConverter.toBitmap(((AppInfo) this.item).icon.image);
                State packedSize = (MutableState) state;
                // The packed long is split into its upper and lower 32 bits; for example
                // 0x0000010000000080 gives 256 and then 128 as the two int arguments.
                Bitmap safeBit = RoundedShapes.scaleBitmap(bitmapRes,
                        (int) (((PackedSize) packedSize.getValue()).packed >> 32),
                        (int) (((PackedSize) packedSize.getValue()).packed & 0xffffffffL), size);
                return new BitmapHolder(safeBit);
            }
            default: {
                ResultKt.throwOnFailure(obj);
                ScrollScope scrollScope = (ScrollScope) this.item;
                ((FloatRef) state).element = scrollScope.scrollBy(size);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The stage 1 constructor leaves item null until create assigns the scroll receiver.
     */
    public BitmapTransformJob(FloatRef ref, float sizeDp, Continuation completion) {
        super(2, completion);
        this.stage = 1;
        this.sizeState = ref;
        this.sizeDp = sizeDp;
    }
}
