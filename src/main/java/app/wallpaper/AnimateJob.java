package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched after the video wallpaper is released: kind 7 drops the film layer's
 * visibility to 0 (WallpaperRelease.dismiss).
 */
public final class AnimateJob implements Function2<Object, Object, Object> {
    public final Animatable target;
    public final Continuation completion;
    public final int kind;

    public AnimateJob(Animatable target, Continuation completion, int kind) {
        this.target = target;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return WallpaperRelease.dismiss(this.target, (Continuation) continuation);
    }
}
