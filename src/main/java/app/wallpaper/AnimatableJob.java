package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine launched after the film wallpaper is released (ActionTask): the film layer's visibility drops to 0. */
public final class AnimatableJob implements Function2<Object, Object, Object> {
    public final Animatable target;
    public final int kind;

    public AnimatableJob(Animatable target, Continuation completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return WallpaperRelease.dismiss(this.target, (Continuation) continuation);
    }
}
