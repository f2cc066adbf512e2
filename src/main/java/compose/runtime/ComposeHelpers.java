package compose.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;

/**
 * Shared call sequences and value-class draw calls in one class. The draw members take the packed values
 * and the {@code $default} mask left at each call (see {@link DrawOutlines}).
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** The miss branch of {@code remember { FocusRequester() }}: makes the requester and remembers it. */
    public static FocusRequester rememberFocusRequester(AppComposer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /** {@code startReplaceGroup(key); stringResource(resId); endReplaceGroup()}. */
    public static String groupedStringResource(AppComposer composer, int key, int resId, AppComposer sameComposer, boolean unused) {
        Composer c = composer.c;
        c.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(resId, c, 0);
        c.endReplaceGroup();
        composer.refresh();
        return text;
    }

    /** String concatenation outline. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The start of a range error message. */
    public static StringBuilder messageBuilder(String a, int b, String c, int d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** Logs the three parts as one line. */
    public static void logJoined(String a, String b, String c) {
        diagnostics.AppLog.d(a + b + c);
    }

    /** {@code first.then(second)}. */
    public static Modifier then(Modifier first, Modifier second) {
        return first.then(second);
    }

    /** {@code density.toPx(sp)} of a packed TextUnit. */
    public static float spToPx(long sp, Density density) {
        return DrawOutlines.INSTANCE.spToPx(sp, density);
    }

    /** {@code drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality)} with defaults by mask. */
    public static void drawImage(DrawScope scope, ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        DrawOutlines.INSTANCE.drawImage(scope, image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality, mask);
    }

    /** {@code drawImage(image, topLeft, colorFilter)} with defaults by mask. */
    public static void drawImageAt(DrawScope scope, ImageBitmap image, long topLeft, ColorFilter colorFilter, int mask) {
        DrawOutlines.INSTANCE.drawImageAt(scope, image, topLeft, colorFilter, mask);
    }

    /** {@code drawRect(color, topLeft, alpha)} with defaults by mask. */
    public static void drawRect(DrawScope scope, long color, long topLeft, float alpha, int mask) {
        DrawOutlines.INSTANCE.drawRect(scope, color, topLeft, alpha, mask);
    }

    /** {@code drawRoundRect(color, topLeft, size, cornerRadius, style)} with defaults by mask. */
    public static void drawRoundRect(DrawScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        DrawOutlines.INSTANCE.drawRoundRect(scope, color, topLeft, size, cornerRadius, style, mask);
    }
}
