/*
 * A single Function1 whose kind, fixed at construction, picks one small conversion to apply to the
 * argument. The conversions include sort keys for AppInfo lists, a gamepad name lookup,
 * component-name parsing, diagnostic keys and text, a transition spec, a graphics-layer alpha and
 * a shadow draw. invoke switches on kind and casts the argument to the type that branch expects,
 * so each kind must be paired with the right argument type or a ClassCastException follows. Every
 * kind not matched by a case falls to the default branch, which treats the argument as a File.
 * Apart from kind, no state is kept between calls.
 */
package aerial.guard;

import app.aerial.AppInfo;
import app.aerial.AppOrdering;
import app.coroutines.RoundedShapes;
import app.coroutines.ShapeBitmapFactory;
import app.settings.EffectCleanup;
import app.wallpaper.Dimens;
import app.wallpaper.SizedOffset;

import android.content.ComponentName;
import android.view.InputDevice;

import diagnostics.ItemDetails;
import diagnostics.KeyNames;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import search.SearchResult;
import theme.Easings;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class AppListMapper implements Function1 {

    /**
     * Selects the branch in invoke; because it is final, one instance always performs the same
     * conversion.
     */
    public final int kind;

    public AppListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object deviceName = null;
        switch (kind) {
            case 0:
                // Maps n to n + 1, so 4 becomes 5.
                return ((Integer) value).intValue() + 1;
            case 1:
                AppInfo appInfo = (AppInfo) value;
                int preferredIndex = AppOrdering.preferredOrder.indexOf(appInfo.packageName);
                // Apps listed in AppOrdering.preferredOrder get their position there; unlisted
                // ones get Integer.MAX_VALUE, so in ascending order they rank after every listed
                // app.
                return preferredIndex < 0 ? Integer.MAX_VALUE : preferredIndex;
            case 2:
                AppInfo info = (AppInfo) value;
                List lastPackages = AppOrdering.lastPackages;
                String packageName = info.packageName;
                // Key 1 for packages in lastPackages or matching the text.PrefixChecks.startsWith check against
                // "com.android.", else 0.
                return !lastPackages.contains(packageName) && !text.PrefixChecks.startsWith(packageName, "com.android.") ? Integer.valueOf(0) : Integer.valueOf(1);
            case 3:
                // Gives the index in lastPackages, or -1 when the package is absent, so in
                // ascending order absent apps rank before listed ones.
                return AppOrdering.lastPackages.indexOf(((AppInfo) value).packageName);
            case 4:
                // Lower-casing with Locale.ROOT gives a case-insensitive label key that does not
                // depend on the device locale.
                return ((AppInfo) value).label.toLowerCase(Locale.ROOT);
            case 5:
                // Name of a real gamepad; virtual devices, alphabetic keyboards and known remotes give null.
                InputDevice device = InputDevice.getDevice((Integer) value);
                if (device != null) {
                    String name = device.getName();
                    boolean isVirtual = device.isVirtual();
                    // A device without the gamepad source is rejected.
                    boolean supportsSource = device.supportsSource(InputDevice.SOURCE_GAMEPAD);
                    int vendorId = device.getVendorId();
                    int productId = device.getProductId();
                    boolean alphabetic = device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC;
                    // A device is rejected if it is virtual, if its name contains "virtual" in any
                    // case (a null name is checked as ""), if it lacks the gamepad source, or if
                    // it is an alphabetic keyboard. It is also rejected for two fixed name, vendor
                    // and product matches, and for vendor 1 with product 1.
                    if (isVirtual || text.StringFunctions.contains(name != null ? name : "", "virtual", true) || !supportsSource || (alphabetic || (Intrinsics.areEqual(name, "eventserver-Joystick") && vendorId == 57005 && productId == 48879) || ((vendorId == 1 && productId == 1) || Intrinsics.areEqual(name, "\u5c0f\u7c73\u84dd\u7259\u8bed\u97f3\u9065\u63a7\u5668") && vendorId == 10007 && productId == 12984))) {
                        device = null;
                    }
                    if (device != null) {
                        String label = device.getName();
                        if (label == null) {
                            label = "";
                        }
                        // A kept device with a null or empty name still counts and is reported as
                        // "(no name)"; a missing or rejected device leaves the result null.
                        deviceName = label.length() == 0 ? "(no name)" : label;
                    }
                }
                return deviceName;
            case 7:
                String flattened = (String) value;
                if (flattened != null) {
                    // A null string gives null without calling unflattenFromString.
                    return ComponentName.unflattenFromString(flattened);
                }
                return null;
            case 8:
                SearchResult searchResult = (SearchResult) value;
                // The key is the last 8 characters of the result text.
                return text.StringFunctions.takeLast(searchResult.text, 8);
            case 9:
                int keyCode = (Integer) value;
                // Key code 4, for example, gives "4=" followed by KeyNames.describe(4).
                return keyCode + "=" + KeyNames.describe(keyCode);
            case 10:
                // Kinds 10 to 17 alternate between the category's ordinal and the timestamp of the
                // same ItemDetails.
                return ((ItemDetails) value).category.ordinal();
            case 11:
                return ((ItemDetails) value).timestamp;
            case 12:
                return ((ItemDetails) value).category.ordinal();
            case 13:
                return ((ItemDetails) value).timestamp;
            case 14:
                return ((ItemDetails) value).category.ordinal();
            case 15:
                return ((ItemDetails) value).timestamp;
            case 16:
                return ((ItemDetails) value).category.ordinal();
            case 17:
                return ((ItemDetails) value).timestamp;
            case 18:
                return ((ItemDetails) value).id;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) value;
                // Sets the layer alpha to 0.01, which is nearly invisible but not zero.
                layerScope.setAlpha(0.01f);
                return Unit.INSTANCE;
            case 23:
                // Negates first, then divides with truncation toward zero: 12 gives -12 / 5 = -2,
                // and kind 24 with 12 gives -12 / 6 = -2.
                return -((Integer) value).intValue() / 5;
            case 24:
                return -((Integer) value).intValue() / 6;
            case 25:
                androidx.compose.animation.core.Easing easing = Easings.easing;
                // Enters with a fade tween of 120 and exits with a fade tween of 100, both using
                // Easings.easing; the size transform is attached only after the
                // ContentTransformValue is built.
                transitions.EnterTransitionValue enter = transitions.EnterExitTransitions.enterFade(transitions.AnimationSpecs.tween(120, 2, easing), 2);
                transitions.ExitTransitionValue exit = transitions.EnterExitTransitions.exitFade(transitions.AnimationSpecs.tween(100, 2, easing), 2);
                transitions.ContentTransformValue contentTransform = new transitions.ContentTransformValue(enter, exit);
                lambdas.StatusLineAndSizeSpec sizeSpec = new lambdas.StatusLineAndSizeSpec(1, (byte) 0);
                contentTransform.sizeTransform = new transitions.SizeTransformValue(sizeSpec);
                return contentTransform;
            case 26:
                return new EffectCleanup(0);
            case 27:
                DrawScope drawScope = (DrawScope) value;
                // The size is packed into one long, with the width's float bits in the high 32
                // bits and the height's in the low 32. Both are rebuilt as floats before kotlin.math.MathKt.roundToInt.
                int width = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawScope) >> 32)));
                int height = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawScope) & 0xffffffffL)));
                float spread = drawscope.DrawScopes.toPx(drawScope, Dimens.shadowSpread);
                float radius = drawscope.DrawScopes.toPx(drawScope, Dimens.cornerRadius);
                // The rounded width and height, the spread and the corner radius in pixels form
                // the list passed to RoundedShapes.getOrCreate, and the ShapeBitmapFactory
                // receives the same four values.
                SizedOffset sizedOffset = (SizedOffset) RoundedShapes.getOrCreate(collections.ArrayFunctions.asList(new Object[]{"shadow", width, height, spread, radius}), new ShapeBitmapFactory(radius, spread, width, height));
                float shift = -sizedOffset.scale;
                // Shifts the canvas by minus sizedOffset.scale on both axes, so the image is drawn
                // that far up and to the left of the origin.
                drawscope.DrawScopes.drawContext(drawScope).getTransform().translate(shift, shift);
                try {
                    compose.runtime.ComposeHelpers.drawImageAt(drawScope, sizedOffset.offset, 0L, null, 62);
                } finally {
                    // The finally block translates back by the same amount, so the transform is
                    // restored even if drawing throws.
                    androidx.compose.ui.graphics.drawscope.DrawTransform transform = drawscope.DrawScopes.drawContext(drawScope).getTransform();
                    float back = -shift;
                    transform.translate(back, back);
                }
                return Unit.INSTANCE;
            default:
                return ((File) value).getPath();
        }
    }
}
