package app.aerial;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.tv.TvView;

/* Library internals merged into this class; nothing in the program makes this kind.
import animation.AnimationEntry;
import animation.AnimationItem;
import animation.AnimationState;
import animation.Listener;
import animation.ListenerHost;
import animation.TransitionJob;
*/
import cache.CacheScope;
import kotlin.jvm.internal.Intrinsics;
import coroutines.Coroutines;
import kotlinx.coroutines.CoroutineScope;
import disposables.SimpleDisposable;
import draw.CanvasScope;
import draw.DrawParamsScope;
import draw.DrawParams;
import errors.Errors;
import kotlinx.coroutines.flow.MutableStateFlow;
import geometry.PixelRect;
import geometry.PackedOffset;
/* Library internals merged into this class; nothing in the program makes this kind.
import gestures.Axis;
import gestures.DragHandler;
import gestures.DragItem;
import gestures.Motion;
import gestures.ScrollAccumulator;
import gestures.ScrollConfig;
import gestures.ScrollConfigs;
import gestures.ScrollHandler;
import gestures.ScrollNode;
import gestures.ScrollScope;
import gestures.ScrollingLogic;
*/
import graphics.BitmapCanvas;
import graphics.BitmapHolder;
import graphics.ColorUtils;
import graphics.DrawTarget;
import graphics.GraphicsLayerScope;
/* Library internals merged into this class; nothing in the program makes this kind.
import graphics.PathOutline;
*/
import graphics.Shadow;
/* Library internals merged into this class; nothing in the program makes this kind.
import graphics.ShapePath;
*/
import kotlinx.coroutines.sync.Mutex;
import app.wallpaper.ClockChangeReceiver;
import home.BatteryWidget;
import home.DisposeAction;
import app.wallpaper.HomeScreenKt;
import home.ItemHolder;
import home.ItemResolver;
import kotlin.Unit;
import kotlin.Result.Failure;
/* Library internals merged into this class; nothing in the program makes this kind.
import layout.DynamicOffsetNode;
import layout.OffsetNode;
import layout.ShiftNode;
import lists.ItemTracker;
*/
import kotlin.math.MathKt;
import media.ImageSet;
import node.DrawScope;
/* Library internals merged into this class; nothing in the program makes this kind.
import placement.Placeable;
import placement.PlacementScope;
*/
import player.DelayedTune;
import shape.ShapeSpec;
import text.TextAppearance;
import text.TextDrawer;
import text.TextInput;
import text.TextLayout;
import theme.Palette;
import toggles.ToggleState;
import aerial.guard.EmptyState;
import aerial.guard.TaskCoroutine;
import aerial.guard.ViewModelState;
import units.Direction;
import units.PixelDensity;
import units.PixelOffset;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Several small function bodies merged into one class; {@code kind} selects which one runs.
 */
public final class SwitchLambda implements Function1 {
    /**
     * Selects which body invoke runs. target and argument are cast to the types that body expects.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchLambda(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        float fullAlpha = 1.0F;
        BitmapHolder bitmapHolder = null;
        Object result = null;
        switch (kind) {
            /* Library internals merged into this class; nothing in the program makes this kind.
            case 0: {
                ResultRelay owner = (ResultRelay) target;
                Function1 callback = (Function1) this.argument;
                owner.dispatch(input);
                if (callback != null) {
                    callback.invoke(input);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Scheduler owner = (Scheduler) target;
                Throwable error = (Throwable) this.argument;
                Throwable cause = (Throwable) input;
                // closeCause and the ShutDown state are set under the same lock, so a reader
                // holding the lock sees both or neither.
                synchronized (owner.lock) {
                    // Only a non-null error is recorded. When it is null, closeCause becomes null
                    // whatever cause arrived.
                    if (error != null) {
                        if (cause != null) {
                            // A cancellation cause is dropped. Any other cause is attached to the
                            // error as suppressed, not recorded on its own.
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                Errors.addSuppressed(error, cause);
                            }
                        }
                    } else {
                        error = null;
                    }
                    owner.closeCause = error;
                    MutableStateFlow stateFlow = owner.stateFlow;
                    SchedulerState shutDown = SchedulerState.ShutDown;
                    stateFlow.setValue(shutDown);
                }
                return Unit.INSTANCE;
            }
            */
            case 2: {
                ShapeSpec spec = (ShapeSpec) target;
                State state = (MutableState) this.argument;
                DrawScope drawScope = (DrawScope) input;
                DrawParamsScope drawBehind = drawScope.drawer;
                drawScope.drawContent();
                StateHolder holder = spec.extent;
                // The thumb is drawn only while there is content beyond the view. This also keeps
                // the extent from being a zero divisor below.
                if (holder.intValue() > 0) {
                    DrawState drawState = drawBehind.state;
                    DrawState sizeState = drawBehind.state;
                    // Sizes and offsets are packed as two float bit patterns in one long, width or
                    // x in the high 32 bits and height or y in the low 32. The track is the drawn
                    // height less 16 dp, leaving 8 dp above and below.
                    float trackHeight = Float.intBitsToFloat((int) (drawState.size() & 0xffffffffL)) - drawScope.toPx(16);
                    // The thumb gets the visible share of the track. Example: with a height of
                    // 1000 px, density 1 and an extent of 1000, the track is 984 and the thumb is
                    // 1000 * 984 / 2000 = 492.
                    float thumbHeight = Float.intBitsToFloat((int) (sizeState.size() & 0xffffffffL)) * trackHeight / (Float.intBitsToFloat((int) (sizeState.size() & 0xffffffffL)) + holder.intValue());
                    float minHeight = drawScope.toPx(12);
                    // The 12 dp floor keeps the thumb visible when the extent is very large.
                    if (thumbHeight < minHeight) {
                        thumbHeight = minHeight;
                    }
                    float topInset = drawScope.toPx(8);
                    // The offset is spread over the free part of the track, then moved down by the
                    // top inset. Example: track 984, thumb 492, offset 500 of 1000 gives 492 * 500
                    // / 1000 + 8 = 254.
                    float thumbTop = (trackHeight - thumbHeight) * spec.offset.intValue() / holder.intValue() + topInset;
                    long color = ((Boolean) state.getValue()).booleanValue() ? Palette.active : Palette.inactive;
                    // The thumb's left edge sits 6 dp in from the right edge. Its width is 2.5 dp,
                    // so 3.5 dp stay clear on that side.
                    long topLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (sizeState.size() >> 32)) - drawScope.toPx(6)) << 32 | Float.floatToRawIntBits(thumbTop) & 0xffffffffL;
                    long size = (long) Float.floatToRawIntBits(drawScope.toPx((float) 2.5)) << 32 | Float.floatToRawIntBits(thumbHeight) & 0xffffffffL;
                    float radius = drawScope.toPx((float) 1.25);
                    CanvasUtil.drawRoundRect(drawScope, color, topLeft, size, (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 240);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ItemResolver owner = (ItemResolver) target;
                String text = (String) this.argument;
                ItemHolder holder = (ItemHolder) input;
                return owner.resolve(holder, text);
            }
            case 4: {
                Function0 callback = (Function0) target;
                Function0 other = (Function0) this.argument;
                CacheScope cacheScope = (CacheScope) input;
                TextLayout layout = (TextLayout) callback.invoke();
                Shadow shadow;
                TextInput layoutInput;
                TextAppearance style;
                if (layout != null && (layoutInput = layout.input) != null && (style = layoutInput.style) != null) {
                    shadow = style.spanStyle.shadow;
                } else {
                    shadow = null;
                }
                // Room around the text so the shadow is not clipped.
                int padding;
                if (shadow != null) {
                    long shadowOffset = shadow.offset;
                    float blurRadius = shadow.blurRadius;
                    // The padding covers the larger shadow offset axis plus the blur, plus 2 px.
                    // Example: offset (3, -4) and blur 5 give ceil(4 + 5) + 2 = 11.
                    padding = (int) (float) Math.ceil(Math.max(Math.abs(Float.intBitsToFloat((int) (shadowOffset >> 32))), Math.abs(Float.intBitsToFloat((int) (shadowOffset & 0xffffffffL)))) + blurRadius) + 2;
                } else {
                    padding = 0;
                }
                int width;
                if (layout != null) {
                    // Padding is added on both sides, so a 100 px wide layout with padding 11
                    // needs a 122 px bitmap.
                    width = padding * 2 + (int) (float) Math.ceil((float) (int) (layout.size >> 32));
                } else {
                    width = 0;
                }
                int height;
                if (layout != null) {
                    height = padding * 2 + (int) (float) Math.ceil((float) (int) (layout.size & 0xffffffffL));
                } else {
                    height = 0;
                }
                // A bitmap is made only for a laid-out, non-empty text. Otherwise TextBitmapDrawer
                // receives a null bitmap and the same padding.
                if (layout != null && width > 0 && height > 0) {
                    bitmapHolder = ColorUtils.createBitmap(width, height, 0, 28);
                    DrawParamsScope drawer = new DrawParamsScope();
                    DrawState drawState = drawer.state;
                    DrawParams params = drawer.params;
                    Direction layoutDirection = cacheScope.owner.getLayoutDirection();
                    BitmapCanvas canvas = ColorUtils.canvasFor(bitmapHolder);
                    long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                    // The draw parameters are pointed at the bitmap canvas for the paint and set
                    // back afterwards.
                    PixelDensity oldDensity = params.density;
                    Direction oldDirection = params.direction;
                    DrawTarget oldCanvas = params.canvas;
                    long oldSize = params.size;
                    params.density = cacheScope;
                    params.direction = layoutDirection;
                    params.canvas = canvas;
                    params.size = size;
                    canvas.save();
                    float inset = padding;
                    ((Transform) drawState.transform).translate(inset, inset);
                    // The translate is undone in finally, so a throwing paint does not leave the
                    // transform shifted by the padding.
                    try {
                        TextDrawer.paint(drawer, layout);
                    } finally {
                        Transform transform = (Transform) drawState.transform;
                        float negated = -inset;
                        transform.translate(negated, negated);
                    }
                    canvas.restore();
                    params.density = oldDensity;
                    params.direction = oldDirection;
                    params.canvas = oldCanvas;
                    params.size = oldSize;
                    result = bitmapHolder;
                }
                return cacheScope.drawWith(new TextBitmapDrawer(bitmapHolder, other, padding));
            }
            case 5: {
                MutableState state = (MutableState) target;
                Context context = (Context) this.argument;
                DisposableScope scope = (DisposableScope) input;
                ClockChangeReceiver receiver = new ClockChangeReceiver(state, 0);
                Object registered;
                try {
                    // With a BATTERY_CHANGED filter, the registration returns the current sticky
                    // intent, so the widget shows a value at once.
                    registered = context.registerReceiver(receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                } catch (Throwable error) {
                    registered = Errors.createFailure(error);
                }
                // If registration threw, result is still null here, so the widget is updated with
                // a null intent.
                BatteryWidget.update(state, (Intent) (!(registered instanceof Failure) ? registered : result));
                return new DisposeAction(scope, context, receiver);
            }
            case 6: {
                State offsetState = (State) target;
                State offsetSource = (State) this.argument;
                // Only the y component moves, by the source value rounded to whole pixels.
                // Example: (10, 20) plus 3.6 gives (10, 24).
                long moved = PixelOffset.plus(((PixelOffset) offsetState.getValue()).packed, (long) 0 << 32 | MathKt.roundToInt(((Number) offsetSource.getValue()).floatValue()) & 0xffffffffL);
                return new PixelOffset(moved);
            }
            case 7: {
                ViewModelState viewModel = (ViewModelState) target;
                Function1 callback = (Function1) this.argument;
                Intent intent = (Intent) input;
                EmptyState empty = EmptyState.INSTANCE;
                // The screen is reset to the empty state before the intent is passed on.
                viewModel.screen.setValue(empty);
                callback.invoke(intent);
                return Unit.INSTANCE;
            }
            case 8: {
                State alphaState = (State) target;
                State hasBitmap = (MutableState) this.argument;
                GraphicsLayerScope layer = (GraphicsLayerScope) input;
                // The layer is hidden while the alpha is above 0.999 or a bitmap is present, and
                // fully opaque otherwise.
                layer.setAlpha(((Number) alphaState.getValue()).floatValue() > 0.999F || hasBitmap.getValue() != null ? 0.0F : fullAlpha);
                return Unit.INSTANCE;
            }
            case 9: {
                ViewModelState viewModel = (ViewModelState) target;
                State textState = (MutableState) this.argument;
                PackedOffset event = (PackedOffset) input;
                float padding = HomeScreenKt.TinyPadding;
                // Message and detail are cleared only when the text state holds a value.
                if (textState.getValue() != null) {
                    viewModel.message.setValue(null);
                    viewModel.detail.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Function1 callback = (Function1) target;
                String text = (String) this.argument;
                ToggleState toggle = (ToggleState) input;
                // The callback fires only while the toggle is active.
                if (toggle.isActive()) {
                    callback.invoke(text);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                AppInfo appInfo = (AppInfo) target;
                State valueState = (State) this.argument;
                CanvasScope canvas = (CanvasScope) input;
                BitmapHolder value = (BitmapHolder) valueState.getValue();
                // The stored bitmap wins, and the base image is the fallback while the state holds
                // null. Either one is scaled to the whole canvas size, rounded to pixels.
                CanvasUtil.drawImage(canvas, value == null ? appInfo.images.base : value, 0L, 0L, 0L, (long) MathKt.roundToInt(Float.intBitsToFloat((int) (canvas.size() >> 32))) << 32 | MathKt.roundToInt(Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL))) & 0xffffffffL, 0.0F, null, 2, 494);
                ImageSet images = appInfo.images;
                BitmapHolder overlay = images.overlay;
                if (overlay != null) {
                    PixelRect bounds = images.overlayBounds;
                    float left = bounds.left;
                    float top = bounds.top;
                    // Overlay bounds are fractions of the canvas. Example: on a 200 x 100 canvas,
                    // bounds 0.25, 0.1, 0.75, 0.6 give offset (50, 10) and size (100, 50).
                    long dstOffset = (long) MathKt.roundToInt(Float.intBitsToFloat((int) (canvas.size() >> 32)) * left) << 32 | MathKt.roundToInt(Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) * top) & 0xffffffffL;
                    float widthFraction = bounds.right - bounds.left;
                    int dstWidth = MathKt.roundToInt(Float.intBitsToFloat((int) (canvas.size() >> 32)) * widthFraction);
                    float heightFraction = bounds.bottom - top;
                    CanvasUtil.drawImage(canvas, overlay, 0L, 0L, dstOffset, (long) dstWidth << 32 | MathKt.roundToInt(Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) * heightFraction) & 0xffffffffL, 0.0F, null, 2, 486);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                String prefix = (String) target;
                StateHolder holder = (StateHolder) this.argument;
                TvView view = (TvView) input;
                // The tag joins the prefix and the counter with "#". The view is reset and retuned
                // only when the tag changes.
                String tag = prefix + "#" + holder.intValue();
                if (!Intrinsics.areEqual(view.getTag(), tag)) {
                    // The tag is set before the delayed post, so calls with the same tag during
                    // the 800 ms wait post nothing more.
                    view.setTag(tag);
                    view.reset();
                    view.postDelayed(new DelayedTune(view, tag, prefix, 3), 800L);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineScope scope = (CoroutineScope) target;
                ShapeSpec spec = (ShapeSpec) this.argument;
                ToggleState toggle = (ToggleState) input;
                // The coroutine is launched only while the toggle is active.
                if (toggle.isActive()) {
                    Coroutines.launch(scope, null, new TaskCoroutine(spec, null, 3), 3);
                }
                return Unit.INSTANCE;
            }
            /* Library internals merged into this class; nothing in the program makes this kind.
            case 14: {
                ListenerHost owner = (ListenerHost) target;
                Listener listener = (Listener) this.argument;
                DisposableScope scope = (DisposableScope) input;
                // The listener is registered before the active flag is set. The returned action is
                // built with the same listener.
                owner.registry.register(listener);
                owner.active.setValue(Boolean.TRUE);
                return new DisposeAction(owner, 2, listener);
            }
            case 15: {
                CoroutineScope scope = (CoroutineScope) target;
                AnimationState animation = (AnimationState) this.argument;
                DisposableScope disposable = (DisposableScope) input;
                Coroutines.launch(scope, null, new TransitionJob(animation, null), 1);
                return new SimpleDisposable(1);
            }
            case 16: {
                AnimationState owner = (AnimationState) target;
                AnimationState item = (AnimationState) this.argument;
                DisposableScope scope = (DisposableScope) input;
                // The returned action is built with the item just added.
                owner.children.add(item);
                return new DisposeAction(owner, 3, item);
            }
            case 17: {
                AnimationState owner = (AnimationState) target;
                AnimationItem item = (AnimationItem) this.argument;
                DisposableScope scope = (DisposableScope) input;
                // Nothing is added here, only the disposal action for the item is built.
                return new DisposeAction(owner, 4, item);
            }
            case 18: {
                AnimationState owner = (AnimationState) target;
                AnimationEntry item = (AnimationEntry) this.argument;
                DisposableScope scope = (DisposableScope) input;
                // The returned action is built with the entry just added.
                owner.animations.add(item);
                return new DisposeAction(owner, 5, item);
            }
            case 19: {
                ShapePath owner = (ShapePath) target;
                ColorUtils colors = (ColorUtils) this.argument;
                DrawScope drawScope = (DrawScope) input;
                drawScope.drawContent();
                CanvasUtil.drawPath(drawScope, owner, colors, null, 60);
                return Unit.INSTANCE;
            }
            case 20: {
                PathOutline owner = (PathOutline) target;
                ColorUtils colors = (ColorUtils) this.argument;
                DrawScope drawScope = (DrawScope) input;
                drawScope.drawContent();
                CanvasUtil.drawPath(drawScope, owner.path, colors, null, 60);
                return Unit.INSTANCE;
            }
            case 21: {
                Mutex owner = (Mutex) target;
                Object handle = this.argument;
                Throwable error = (Throwable) input;
                // The handle is released on every completion, with or without an error.
                owner.unlock(handle);
                return Unit.INSTANCE;
            }
            case 22: {
                DragHandler owner = (DragHandler) target;
                DragItem item = (DragItem) this.argument;
                Throwable error = (Throwable) input;
                // The item leaves the queue on every completion, with or without an error.
                owner.queue.remove(item);
                return Unit.INSTANCE;
            }
            case 23: {
                ScrollHandler owner = (ScrollHandler) target;
                ScrollNode config = (ScrollNode) this.argument;
                long scaled = PackedOffset.scale(1.0F, ((Motion) input).value);
                Axis orientation = config.orientation;
                ScrollConfig defaults = ScrollConfigs.DEFAULT;
                // The scaled motion gives y for a vertical node and x otherwise.
                float delta = Float.intBitsToFloat(orientation == Axis.Vertical ? (int) (scaled & 0xffffffffL) : (int) (scaled >> 32));
                owner.logic.scroller.scrollBy(delta);
                return Unit.INSTANCE;
            }
            case 24: {
                ScrollScope owner = (ScrollScope) target;
                ScrollingLogic config = (ScrollingLogic) this.argument;
                long velocity = ((Motion) input).value;
                // Axis code 1 is kept for horizontal scrolling and 2 for any other orientation.
                owner.scrollBy(1, config.orientation == Axis.Horizontal ? PackedOffset.keepAxis(1, velocity) : PackedOffset.keepAxis(2, velocity));
                return Unit.INSTANCE;
            }
            case 25: {
                ScrollAccumulator owner = (ScrollAccumulator) target;
                Function1 callback = (Function1) this.argument;
                float pending = owner.pending;
                // Pending is cleared before the callback runs. Amounts added during the callback
                // stay for the next flush and are not handed over twice.
                owner.pending = 0.0F;
                callback.invoke(pending);
                return Unit.INSTANCE;
            }
            case 26: {
                OffsetNode owner = (OffsetNode) target;
                Placeable placeable = (Placeable) this.argument;
                PlacementScope placementScope = (PlacementScope) input;
                // An rtlAware node is placed with placeRelative, others with place. Both round the
                // offsets to pixels first.
                if (owner.rtlAware) {
                    float v = owner.x;
                    PlacementScope.placeRelative(placementScope, placeable, CanvasUtil.roundToPx(v, placementScope), CanvasUtil.roundToPx(owner.y, placementScope));
                } else {
                    float v = owner.x;
                    PlacementScope.place(placementScope, placeable, CanvasUtil.roundToPx(v, placementScope), CanvasUtil.roundToPx(owner.y, placementScope));
                }
                return Unit.INSTANCE;
            }
            case 27: {
                DynamicOffsetNode owner = (DynamicOffsetNode) target;
                Placeable placeable = (Placeable) this.argument;
                PlacementScope placementScope = (PlacementScope) input;
                long position = ((PixelOffset) owner.offset.invoke(placementScope)).packed;
                // The offset is read at placement time from the packed x and y.
                if (owner.rtlAware) {
                    PlacementScope.placeRelativeAt(placementScope, placeable, (int) (position >> 32), (int) (position & 0xffffffffL));
                } else {
                    PlacementScope.placeAt(placementScope, placeable, (int) (position >> 32), (int) (position & 0xffffffffL), null, 12);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ShiftNode owner = (ShiftNode) target;
                Placeable placeable = (Placeable) this.argument;
                PlacementScope placementScope = (PlacementScope) input;
                if (owner.rtlAware) {
                    float v = owner.x;
                    PlacementScope.placeRelative(placementScope, placeable, CanvasUtil.roundToPx(v, placementScope), CanvasUtil.roundToPx(owner.y, placementScope));
                } else {
                    float v = owner.x;
                    PlacementScope.place(placementScope, placeable, CanvasUtil.roundToPx(v, placementScope), CanvasUtil.roundToPx(owner.y, placementScope));
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemTracker owner = (ItemTracker) target;
                Object item = this.argument;
                DisposableScope scope = (DisposableScope) input;
                // Tracking and its disposal action use the same item.
                owner.registry.track(item);
                return new DisposeAction(owner, 8, item);
            }
            */
            default:
                throw new IllegalArgumentException("SwitchLambda kind " + kind);
        }
    }
}
