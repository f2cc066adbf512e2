/*
 * Coroutine body that builds a placeholder image cut to given bounds. It fills a 1×1 ARGB_8888
 * bitmap with the dark or light placeholder colour, wraps it as an ImageBitmap, and hands it to
 * ClockWidgetKt.cropBitmap with the packed size from sizeState, the bounds and two lengths
 * converted to pixels by the density. invoke makes a fresh copy through create and runs it at
 * once, returning what cropBitmap returns.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.unit.Density;

public final class PlaceholderBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean dark;
    public final Rect bounds;
    public final Density density;
    public final MutableState sizeState;

    public PlaceholderBitmapTask(boolean dark, Rect bounds, Density density, MutableState sizeState, Continuation continuation) {
        super(2, continuation);
        this.dark = dark;
        this.bounds = bounds;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // invokeSuspend makes no suspending call, so the cropped image comes back directly from
        // this call.
        return ((PlaceholderBitmapTask) create(coroutineScope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new PlaceholderBitmapTask(this.dark, this.bounds, this.density, this.sizeState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any bitmap is made.
        ResultKt.throwOnFailure(obj);
        // A single pixel in the theme's placeholder colour.
        int color = this.dark ? ClockWidgetKt.darkPlaceholderColor : ClockWidgetKt.lightPlaceholderColor;
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ImageBitmap image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        // sizeState's current value is turned into the packed long size that cropBitmap takes.
        long size = geometry.BoxedSizes.packedValue(this.sizeState.getValue());
        float spacingPx = units.DensityUnits.toPx(this.density, ClockWidgetKt.spacingXLarge);
        // Both lengths go through the same density conversion, so the cropped result scales with
        // screen density.
        float edgePx = units.DensityUnits.toPx(this.density, 1.2f);
        return ClockWidgetKt.cropBitmap(image, size, this.bounds, spacingPx, edgePx, true);
    }
}
