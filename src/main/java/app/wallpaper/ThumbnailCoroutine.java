/*
 * Coroutine body that gets one tile through ThumbnailCache.createTile from the image of a
 * ThumbnailSource at a fixed size and corner radii, returning the outcome wrapped by
 * ResultValues.box.
 */
package app.wallpaper;

import app.aerial.ThumbnailSource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class ThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float radiusX;
    public final float radiusY;
    public final int width;
    public final int height;
    public final ThumbnailSource state;
    public Object scope;

    public ThumbnailCoroutine(ThumbnailSource state, int width, int height, float radiusX, float radiusY, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.width = width;
        this.height = height;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    /**
     * Makes a fresh copy bound to this continuation and returns whatever its body returns.
     */
    @Override
    public final Object invoke(Object arg, Object arg2) {
        CoroutineScope coroutineScope = (CoroutineScope) arg;
        Continuation continuation = (Continuation) arg2;
        ThumbnailCoroutine thumbnailCoroutine = (ThumbnailCoroutine) create(coroutineScope, continuation);
        return thumbnailCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ThumbnailCoroutine thumbnailCoroutine = new ThumbnailCoroutine(this.state, this.width, this.height, this.radiusX, this.radiusY, continuation);
        // The scope passed to create is kept for invokeSuspend.
        thumbnailCoroutine.scope = scope;
        return thumbnailCoroutine;
    }

    /**
     * Runs straight through without suspending. Any Throwable from createTile is kept as a failure
     * value rather than thrown, so the caller gets either the tile or that failure, boxed. Only a
     * failed resume value throws, at throwOnFailure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            result = ThumbnailCache.createTile(this.state.image, this.width, this.height, this.radiusX, this.radiusY);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return lang.ResultValues.box(result);
    }
}
