/*
 * An immutable value holding an optional light bitmap and an x, y position, compared by value.
 */
package app.wallpaper;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ImageBitmap;

public final class ScenePosition {
    public final ImageBitmap light;
    public final float x;
    public final float y;

    public ScenePosition(ImageBitmap light, float x, float y) {
        this.light = light;
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScenePosition)) {
            return false;
        }
        ScenePosition it = (ScenePosition) obj;
        if (!Intrinsics.areEqual(this.light, it.light)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // floatToIntBits, used for y in hashCode.
        if (Float.compare(this.x, it.x) != 0) {
            return false;
        }
        return Float.compare(this.y, it.y) == 0;
    }

    @Override
    public int hashCode() {
        ImageBitmap lightBitmap = this.light;
        // A null light counts as 0. Its hash times 31 is combined with x by hashStep, and the bits
        // of y are added last.
        return Float.floatToIntBits(this.y) + compose.InlinedCalls.hashStep(this.x, (lightBitmap == null ? 0 : lightBitmap.hashCode()) * 31, 31);
    }

    @Override
    public String toString() {
        return "Scene(light=" + this.light + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
