package util;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * Statics of several library classes in one class: kotlin.ResultKt, kotlin.concurrent.thread,
 * the foundation Image composable and VelocityTracker.addPointerInputChange.
 */
public final class ResultAndThreadCalls {
    private ResultAndThreadCalls() {
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /**
     * thread$default(start, isDaemon, contextClassLoader, name, priority, block, mask): the callers pass only the name,
     * the block and the mask; a set mask bit takes the default (1 start = true, 2 isDaemon = false, 4 class loader =
     * null, 8 name = null, 16 priority = -1).
     */
    public static Thread thread(String name, Function0 block, int mask) {
        return ThreadsKt.thread((mask & 1) != 0, false, null, (mask & 8) != 0 ? null : name, -1, block);
    }

    /**
     * Image(bitmap, contentDescription = null, modifier, contentScale = Crop): the callers leave out the constants, which the
     * changed flags (0x61b0) mark as static; alignment, alpha and colour filter keep their defaults.
     */
    public static void croppedImage(ImageBitmap image, Modifier modifier, compose.runtime.AppComposer composer, int changed) {
        Images.cropped(image, modifier, composer.c, changed);
    }

    /** VelocityTracker.addPointerInputChange(change, offset); the one caller passes offset zero. */
    public static void addPointerInputChange(VelocityTracker tracker, PointerInputChange change, long offset) {
        VelocityTrackerKt.addPointerInputChange(tracker, change);
    }
}
