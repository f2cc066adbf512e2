package app.wallpaper;

import android.graphics.Bitmap;

import app.aerial.MutableState;
import app.aerial.State;
import app.coroutines.ScreenRouter;
import app.aerial2.AppInfo;
import base.Unit;
import continuation.Continuation;
import coroutine.CoroutineScope;
import functions.BinaryCallback;
import gestures.ScrollScope;
import graphics.BitmapCache;
import graphics.BitmapHolder;
import intrinsics.ValueRef;
import result.ResultKt;
import size.PackedSize;
import suspending.SuspendLambda;

/**
 * Two jobs in one class, selected by stage. Stage 0 scales the item's icon to the size held in
 * sizeState. Stage 1 scrolls the ScrollScope by sizeDp and stores the result of scrollBy in a
 * ValueRef.
 */
public final class BitmapTransformJob extends SuspendLambda implements BinaryCallback {
    public Object item;
    public final float sizeDp;
    public final Object sizeState;
    /** 0 scales the item's icon to the stored size, 1 scrolls by {@link #sizeDp}. */
    public final int stage;

    public BitmapTransformJob(float sizeDp, MutableState sizeState, AppInfo item, Continuation completion) {
        this.stage = 0;
        this.item = item;
        this.sizeDp = sizeDp;
        this.sizeState = sizeState;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Stage 0 returns invokeSuspend's BitmapHolder; stage 1 discards its result and returns
        // Unit.
        switch (this.stage) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((BitmapTransformJob) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ScrollScope scrollScope = (ScrollScope) obj;
                BitmapTransformJob transformJob2 = (BitmapTransformJob) create((Continuation) obj2, scrollScope);
                Unit result = Unit.INSTANCE;
                transformJob2.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.stage) {
            case 0: {
                AppInfo appInfo = (AppInfo) this.item;
                MutableState state = (MutableState) this.sizeState;
                return new BitmapTransformJob(this.sizeDp, state, appInfo, completion);
            }
            default: {
                // For stage 1 the ScrollScope passed to create is kept in item.
                BitmapTransformJob transformJob = new BitmapTransformJob((ValueRef) this.sizeState, this.sizeDp, completion);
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
                Bitmap bitmapRes = BitmapCache.toBitmap(((AppInfo) this.item).icon.image);
                // sizeState must already hold a PackedSize, or reading packed throws.
                State packedSize = (MutableState) state;
                // The high 32 bits give the first dimension and the low 32 the second, e.g. (400L
                // << 32) | 600 gives 400 and 600.
                Bitmap safeBit = ScreenRouter.scaleBitmap(bitmapRes,
                        (int) (((PackedSize) packedSize.getValue()).packed >> 32),
                        (int) (((PackedSize) packedSize.getValue()).packed & 0xffffffffL), size);
                return new BitmapHolder(safeBit);
            }
            default: {
                ResultKt.throwOnFailure(obj);
                ScrollScope scrollScope = (ScrollScope) this.item;
                ((ValueRef) state).element = scrollScope.scrollBy(size);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stage 1 constructor; item stays unset until create supplies the scope.
     */
    public BitmapTransformJob(ValueRef ref, float sizeDp, Continuation completion) {
        this.stage = 1;
        this.sizeState = ref;
        this.sizeDp = sizeDp;
        super(2, completion);
    }
}
