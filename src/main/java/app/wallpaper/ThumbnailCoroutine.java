package app.wallpaper;

import app.aerial2.ThumbnailSource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.WeakHashMap;

/**
 * Suspend lambda that builds a rounded tile from state.image. Its result is the outcome wrapped in
 * T.h_2, with failures returned rather than thrown.
 */
public final class ThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float radiusX;
    public final float radiusY;
    public final int width;
    public final int height;
    public final ThumbnailSource state;
    public Object scope;

    public ThumbnailCoroutine(ThumbnailSource thumbnailSource, int i, int i2, float f, float f2, Continuation continuation) {
        super(2, continuation);
        this.state = thumbnailSource;
        this.width = i;
        this.height = i2;
        this.radiusX = f;
        this.radiusY = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ThumbnailCoroutine thumbnailCoroutine = (ThumbnailCoroutine) create(coroutineScope, continuation);
        return thumbnailCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThumbnailCoroutine thumbnailCoroutine = new ThumbnailCoroutine(this.state, this.width, this.height, this.radiusX, this.radiusY, continuation);
        // The scope passed to l is kept for invokeSuspend.
        thumbnailCoroutine.scope = obj;
        return thumbnailCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // A failed resume is rethrown here, outside the try, so it is not wrapped.
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            WeakHashMap cache = ThumbnailCache.cache;
            // Any Throwable from createTile, bad sizes included, becomes a failure value in the
            // result.
            result = ThumbnailCache.createTile(this.state.image, this.width, this.height, this.radiusX, this.radiusY);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return T2.k_2.box(result);
    }
}
