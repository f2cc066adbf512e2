/*
 * Packs many small one-argument callbacks into one Function1, chosen by the action number given at
 * construction. invoke casts the argument to the type its case expects, then either returns a
 * derived value or changes state. The cases include Pair and MediaSource keys, integer divisions,
 * focus property setters, a two-band Canvas draw, a content transition, settings writes, logging,
 * and parsing of tab-separated city lines and JSON records. Only case 6 creates another instance,
 * a case 7 one. Any action outside 0 to 28 falls to the default, the feature-code test.
 */
package app.wallpaper;

import kotlin.math.MathKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.tv.TvView;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import animation.AnimatedContentScope;
import animation.ContentTransform;
import animation.ContextRestorer;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import animation.Transitions;
import animation.Durations;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import app.aerial.CanvasUtil;
import app.aerial.DrawContext;
import androidx.compose.runtime.MutableState;
import app.aerial.TransformState;
import kotlin.Pair;
import kotlin.Unit;
import cities.City;
import diagnostics.AppLog;
import drawscope.DrawBehindScope;
import drawscope.DrawContextHolder;
import theme.Easings;
import focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import focus.FocusTarget;
import graphics.BitmapHolder;
import graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import maths.MathUtils;
import screensaver.MediaSource;
import media.MediaSourceRepository;
import node.DrawScope;
import settings.FeatureFlags;
import settings.UiSoundsKind;
import text.StringExtensions;
import text.StringSearch;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks that capture nothing but the action that chooses them. Each case is a
 * separate unrelated function of the argument.
 */
public final class StatelessCallback implements Function1 {
    /**
     * action is fixed at construction, so one instance always runs the same case.
     */
    public final int action;

    public StatelessCallback(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // A null arg throws in every case, either at a not-null check or when it is unboxed or
        // dereferenced. An arg of the wrong type throws ClassCastException.
        switch (this.action) {
            case 0: {
                // The pair's first component is returned as it is, with no cast.
                Pair item = (Pair) arg;
                Intrinsics.checkNotNullParameter(item, "it");
                return item.getFirst();
            }
            case 1:
                // Integer division truncates toward zero. For example, 7 gives 3 and -7 gives -3.
                return ((Integer) arg).intValue() / 2;
            case 2:
                // This halves the same way as case 1. For example, 5 gives 2 and -5 gives -2.
                return ((Integer) arg).intValue() / 2;
            case 3: {
                ((Long) arg).getClass();
                // An arg that is not a Long throws ClassCastException, and any Long yields Unit.
                int base = ResourceIds.base;
                return unit;
            }
            case 4:
                // Negation happens before division. For example, 7 gives -3, not -4.
                return -((Integer) arg).intValue() / 2;
            case 5:
                // Here too negation comes before division. For example, 10 gives -3.
                return -((Integer) arg).intValue() / 3;
            case 6: {
                FocusProperties focusProperties = (FocusProperties) arg;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // Focus entry goes to a target that case 7 forces focusable.
                focusProperties.enter(new StatelessCallback(7));
                return unit;
            }
            case 7: {
                FocusTarget focusTarget = (FocusTarget) arg;
                Intrinsics.checkNotNullParameter(focusTarget, "<this>");
                // With canFocus set to true, the target chosen on focus entry can take focus.
                focusTarget.canFocus = true;
                return unit;
            }
            case 8: {
                DrawBehindScope drawBehindScope = (DrawBehindScope) arg;
                Intrinsics.checkNotNullParameter(drawBehindScope, "$this$Canvas");
                // The cached bitmap is read from state on each draw. A null value throws at the
                // bitmap access below.
                BitmapHolder bitmapHolder = (BitmapHolder) BitmapSource.cachedBitmap.getValue();
                // The size is a packed long. The high 32 bits hold the width float and the low 32
                // bits the height float, and each is rounded to whole pixels. For example, a 1920
                // by 1080 canvas gives width 1920 and height 1080.
                int width = MathKt.roundToInt(Float.intBitsToFloat((int) (drawBehindScope.size() >> 32)));
                int height = MathKt.roundToInt(Float.intBitsToFloat((int) (drawBehindScope.size() & 0xffffffffL)));
                float heightF = height;
                int topHeight = MathKt.roundToInt(heightF * 0.18f);
                int bottomStart = MathKt.roundToInt(heightF * 0.7f);
                // Only the top 18% and bottom 30% of the bitmap are stretched onto the same bands
                // of the canvas. The middle band is left undrawn. For example, canvas height 1000
                // gets 0..180 and 700..1000, and bitmap height 2000 supplies 0..360 and
                // 1400..2000.
                int bitmapHeight = bitmapHolder.bitmap.getHeight();
                Bitmap bitmap = bitmapHolder.bitmap;
                int bitmapWidth = bitmap.getWidth();
                float bitmapHeightF = bitmapHeight;
                int sourceTopHeight = MathKt.roundToInt(0.18f * bitmapHeightF);
                // Offsets and sizes are packed the same way: x or width is shifted into the high
                // half, and y or height is masked into the low half.
                long widthBits = (long) width << 32;
                // The top band uses offset 0 for source and destination. Its source size is
                // bitmapWidth by sourceTopHeight, and its destination size is width by topHeight.
                CanvasUtil.drawImageRect(drawBehindScope, bitmapHolder, 0L, (long) bitmapWidth << 32 | sourceTopHeight & 0xffffffffL, 0L,
                        widthBits | topHeight & 0xffffffffL, 0.0f, null, 1, 490);
                float sourceBottom = bitmapHeightF * 0.7f;
                int sourceBottomStart = MathKt.roundToInt(sourceBottom);
                long zeroBits = (long) 0 << 32;
                // The source height is computed from the same rounded start, so the band ends
                // exactly at the bitmap's last row. The destination band likewise runs from
                // bottomStart to the canvas bottom.
                CanvasUtil.drawImageRect(drawBehindScope, bitmapHolder, zeroBits | sourceBottomStart & 0xffffffffL,
                        (long) bitmap.getWidth() << 32 | bitmapHeight - MathKt.roundToInt(sourceBottom) & 0xffffffffL, zeroBits | bottomStart & 0xffffffffL,
                        widthBits | height - bottomStart & 0xffffffffL, 0.0f, null, 1, 480);
                return unit;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((AnimatedContentScope) arg, "$this$AnimatedContent");
                Easing easing = Easings.standard;
                // The enter TweenSpec runs 600 ms after a 400 ms delay with the standard easing,
                // and the exit spec uses the same easing.
                EnterTransition enter = Transitions.enterSpec(new TweenSpec(600, 400, easing), 2);
                ExitTransition exit = Transitions.exitSpec(Durations.tween(400, 2, easing), 2);
                return new ContentTransform(enter, exit);
            }
            case 10: {
                FocusProperties focusProperties = (FocusProperties) arg;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // With this property, focus can never land on the modified node.
                focusProperties.setCanFocus(false);
                return unit;
            }
            case 11: {
                TvView tvView = (TvView) arg;
                Intrinsics.checkNotNullParameter(tvView, "view");
                // The tag is cleared before reset, so anything that reads the tag afterwards gets
                // null.
                tvView.setTag(null);
                tvView.reset();
                return unit;
            }
            case 12: {
                Integer minutes = (Integer) arg;
                int minuteValue = minutes;
                // Values outside allowedMinutes are neither stored nor saved, but the media
                // refresh still runs.
                if (FeatureFlags.allowedMinutes.contains(minutes)) {
                    // The snapshot state is set before the app-context check. So if the context is
                    // missing, the throw comes after the in-memory value has already changed.
                    FeatureFlags.photoMinutes.setIntValue(minuteValue);
                    Context context = FeatureFlags.appContext;
                    if (context == null) {
                        // This throws when the app context was never set.
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    SharedPreferences.Editor edit = CanvasUtil.editPrefs(context, "settings", Context.MODE_PRIVATE, "getSharedPreferences(...)");
                    // apply() writes asynchronously. The in-memory state is set first.
                    edit.putInt("photo_minutes", minuteValue);
                    edit.apply();
                }
                MediaSourceRepository.refresh();
                return unit;
            }
            case 13: {
                UiSoundsKind uiSoundsKind = (UiSoundsKind) arg;
                Intrinsics.checkNotNullParameter(uiSoundsKind, "it");
                MutableState soundsState = FeatureFlags.uiSoundsKind;
                // As in case 12, the state changes before the context check, so a missing context
                // leaves the state changed but unsaved.
                soundsState.setValue(uiSoundsKind);
                Context context = FeatureFlags.appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                SharedPreferences.Editor edit = CanvasUtil.editPrefs(context, "settings", Context.MODE_PRIVATE, "getSharedPreferences(...)");
                // The preferences store the kind's key string, not the enum value.
                edit.putString("ui_sounds_kind", uiSoundsKind.key);
                edit.apply();
                // The state is written before this check, so Aerial always triggers a restart.
                if (soundsState.getValue() == UiSoundsKind.Aerial) {
                    MathUtils.restart();
                }
                return unit;
            }
            case 14: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) arg;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // The alpha is 0.01, not 0, so the layer is nearly but not fully transparent.
                graphicsLayerScope.setAlpha(0.01f);
                return unit;
            }
            case 15:
                // Thirds and quarters also truncate toward zero. For example, 10 gives 3 in case
                // 15 and 2 in case 16.
                return ((Integer) arg).intValue() / 3;
            case 16:
                return ((Integer) arg).intValue() / 4;
            case 17: {
                FocusProperties focusProperties = (FocusProperties) arg;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // Down moves use the Default requester, so the usual directional search is kept.
                focusProperties.down(FocusRequester.Companion.getDefault());
                return unit;
            }
            case 18: {
                DrawScope drawScope = (DrawScope) arg;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                // The clip reaches the toPx(16) distance above and below the drawing area and
                // keeps its width, so content may overflow vertically but not sideways. For
                // example, 32 px on a 100 px tall area clips from -32 to 132.
                float pxValue = drawScope.toPx(16);
                float top = -pxValue;
                DrawContextHolder holder = drawScope.holder;
                // bottom reads the height from the low 32 bits of the context size, and right
                // reads the width from the high 32 bits of the scope size.
                float bottom = Float.intBitsToFloat((int) (0xffffffffL & holder.ctx.getSize())) + pxValue;
                float right = Float.intBitsToFloat((int) (drawScope.size() >> 32));
                DrawContext drawContext = holder.ctx;
                // The previous size is kept so that the restore in finally can return the context
                // to it after the clip.
                long previousSize = drawContext.getSize();
                // The canvas is saved before clipRect, so the clip applies only to this content
                // draw.
                drawContext.getCanvas().save();
                try {
                    ((DrawContext) ((TransformState) drawContext.transform).context).getCanvas().clipRect(0.0f, top, right, bottom, 1);
                    drawScope.drawContent();
                } finally {
                    // This runs even when content drawing throws.
                    ContextRestorer.restore(drawContext, previousSize);
                }
                return unit;
            }
            case 19: {
                MediaSource mediaSource = (MediaSource) arg;
                Intrinsics.checkNotNullParameter(mediaSource, "it");
                return mediaSource.id;
            }
            case 20: {
                FocusProperties focusProperties = (FocusProperties) arg;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                FocusRequester focusRequester = FocusRequester.Companion.getDefault();
                // Using the Default requester for both up and down leaves both directions on the
                // normal search.
                focusProperties.up(focusRequester);
                focusProperties.down(focusRequester);
                return unit;
            }
            case 21: {
                String message = (String) arg;
                Intrinsics.checkNotNullParameter(message, "it");
                // The message goes to both the platform log and the app log.
                Log.i("AerialUpdates", message);
                // Only the app log copy gets the "update check: " prefix.
                AppLog.d("update check: ".concat(message));
                return unit;
            }
            case 22: {
                String value = (String) arg;
                Intrinsics.checkNotNullParameter(value, "it");
                return StringSearch.takeLast(value, 8);
            }
            case 23: {
                File file = (File) arg;
                Intrinsics.checkNotNullParameter(file, "it");
                // Directories and missing paths give false.
                return file.isFile();
            }
            case 24: {
                Pair item = (Pair) arg;
                Intrinsics.checkNotNullParameter(item, "it");
                // The result is the population of the City held as the pair's second component.
                // Any other second value throws ClassCastException.
                return ((City) item.getSecond()).population;
            }
            case 25: {
                Pair item = (Pair) arg;
                Intrinsics.checkNotNullParameter(item, "it");
                // The first component must be Comparable, or the cast throws.
                return (Comparable) item.getFirst();
            }
            case 26: {
                String line = (String) arg;
                Intrinsics.checkNotNullParameter(line, "it");
                // Skips comment and blank lines.
                return Boolean.valueOf(!(StringExtensions.startsWith(line, "#") || StringSearch.isBlankLine(line)));
            }
            case 27: {
                String line = (String) arg;
                Intrinsics.checkNotNullParameter(line, "line");
                // This expects at least 7 tab-separated fields. Fewer throw on get, and bad
                // numbers throw NumberFormatException.
                List fields = StringSearch.split(line, new char[]{'\t'}, 6);
                String name = (String) fields.get(0);
                Iterable alternateNames = StringSearch.split((CharSequence) fields.get(1), new char[]{','}, 6);
                ArrayList<String> names = new ArrayList<>();
                for (Object alternateName : alternateNames) {
                    // Empty entries are dropped. For example, "a,,b" keeps a and b.
                    if (((String) alternateName).length() > 0) {
                        names.add((String) alternateName);
                    }
                }
                // Fields 3 and 4 go to Double.parseDouble and field 5 to Integer.parseInt, so any
                // extra text in those fields throws.
                return new City(name, names, (String) fields.get(2), Double.parseDouble((String) fields.get(3)),
                        Double.parseDouble((String) fields.get(4)), Integer.parseInt((String) fields.get(5)), (String) fields.get(6));
            }
            case 28: {
                JSONObject jsonObject = (JSONObject) arg;
                // optLong yields 0 when the key is absent.
                return jsonObject.optLong("population");
            }
            default: {
                // optString yields "" for a missing key, so the null check passes and the result
                // is false.
                String featureCode = ((JSONObject) arg).optString("feature_code");
                Intrinsics.checkNotNull(featureCode);
                // For example, "PPLA2" matches, while "PPL" and "PPLCX" do not.
                return Boolean.valueOf(StringExtensions.startsWith(featureCode, "PPLA") || featureCode.equals("PPLC"));
            }
        }
    }
}
