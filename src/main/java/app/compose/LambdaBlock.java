package app.compose;

import compose.runtime.WrappedDrawTransform;
import androidx.compose.runtime.DisposableEffectScope;
import compose.runtime.WrappedDrawContext;
import lambdas.ItemKeyByIndex;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function4;

/* Library internals merged into this class; nothing in the program makes this kind.
import F0.p_2;
*/

import app.wallpaper.ClockChangeReceiver;
import app.wallpaper.ObserverDisposer;
import app.wallpaper.ReceiverDisposer;
import app.wallpaper.ZoomEffect;
import app.wallpaper.WallpaperTvCallback;
import app.wallpaper.LifecycleReceiverObserver;
import app.wallpaper.ItemKeys;
import app.wallpaper.TvPreview;
import app.wallpaper.AnimateToJob;
import app.wallpaper.FocusEffect;
import app.wallpaper.StateObserver;

import app.launcher.ui.FeedItemRow;
import app.launcher.ui.RowItemType;

import focus.FocusRequests;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;


import collections.ArrayFunctions;

import android.content.Context;
import android.content.IntentFilter;
import android.media.tv.TvView;

import androidx.lifecycle.Lifecycle;

/* Library internals merged into this class; nothing in the program makes this kind.
import e0.D_2;
import e0.s_2;
*/
import input.PointerScope;

import collections.ObjectScatterMap;

/* Library internals merged into this class; nothing in the program makes this kind.
import layout.LayoutPlacement;
*/

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

/* Library internals merged into this class; nothing in the program makes this kind.
import o.C0_2;
import o.o0_2;
import o.q0_2;
*/

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLaunch;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A callback whose behavior is picked by kind. owner, source and scope hold the values captured
 * for that kind.
 */
public final class LambdaBlock implements Function1 {
    public final Object source;
    public final int kind;
    public final Object scope;
    public final Object owner;

    /**
     * The scope argument is stored in source and the source argument in scope. So new
     * LambdaBlock(holder, key, registry, 0) gives source = key and scope = registry.
     */
    public LambdaBlock(Object owner, Object scope, Object source, int kind) {
        this.kind   = kind;
        this.owner  = owner;
        this.source = scope;
        this.scope  = source;
    }

    /**
     * flag is not stored.
     */
    /* Library internals merged into this class; nothing in the program makes this kind.
    public LambdaBlock(MutableState state, ArrayList children, List extraChildren, boolean flag) {
        this.kind   = 13;
        this.owner  = state;
        this.scope  = children;
        this.source = extraChildren;
    }
    */

    /**
     * node is not stored.
     */
    public LambdaBlock(PointerScope node, FocusRequester requester, MutableState callbackState, MutableState valueState) {
        this.kind   = 1;
        this.owner  = requester;
        this.source = callbackState;
        this.scope  = valueState;
    }

    /**
     * settings is not stored.
     */
    /* Library internals merged into this class; nothing in the program makes this kind.
    public LambdaBlock(o.g_2 scrollNode, C0_2 settings, kotlinx.coroutines.Job job, o0_2 controller) {
        this.kind   = 11;
        this.owner  = scrollNode;
        this.source = job;
        this.scope  = controller;
    }
    */

    @Override
    public final Object invoke(Object obj) {
        float sign = 1.0F;
        float fallback = 0.0F;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            /* Library internals merged into this class; nothing in the program makes this kind.
            case 0: {
                SaveableStateProvider holder = (SaveableStateProvider) owner;
                RegistryWrapper registry = (RegistryWrapper) scope;
                DisposableEffectScope entry = (DisposableEffectScope) obj;
                Object directory = source;
                ObjectScatterMap active = holder.registries;
                // A key may have only one live registry at a time. Reusing a key while its
                // registry is active throws.
                if (active.b(directory)) {
                    throw new IllegalArgumentException(
                            ("Key " + directory + " was used multiple times ").toString());
                }
                // The saved copy is dropped while the registry is live. The returned CleanupAction
                // writes it back when disposed.
                holder.savedStates.remove(directory);
                active.m(directory, registry);

                CleanupAction saver = new CleanupAction(holder, directory, registry, 0);
                return saver;
            }
            */
            case 1: {
                FocusRequester parent          = (FocusRequester) owner;
                State alignmentState = (MutableState) source;
                State coordinatesState = (MutableState) scope;
                lambdas.BlockScope scope = (lambdas.BlockScope) obj;
                kotlin.Unit result = unit;

                // Any throwable from FocusRequests.requestFocus is caught here and passed to util.ResultAndThreadCalls.createFailure.
                try {
                    FocusRequests.requestFocus(parent);
                } catch (Throwable t) {
                    util.ResultAndThreadCalls.createFailure(t);
                }

                compose.PressHelpers.playClickSound();
                graphics.ShadowSpec lookup = FocusEffect.config;
                ((Function1) alignmentState.getValue()).invoke((Rect) coordinatesState.getValue());
                return result;
            }
            case 2: {
                lambdas.ContainerScope containerType = (lambdas.ContainerScope) scope;
                String subtypeClass      = (String) owner;
                Function2 bodyContent = (Function2) source;
                Rect composable = (Rect) obj;
                // Content is emitted only when subtypeClass is null.
                if (subtypeClass == null) {
                    bodyContent.invoke(containerType, composable);
                }
                return unit;
            }
            case 3: {
                Lifecycle lifecycle = (Lifecycle) owner;
                MutableState tick = (MutableState) source;
                Context context = (Context) scope;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                ClockChangeReceiver callback = new ClockChangeReceiver(tick, 1);
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.TIME_TICK");
                filter.addAction("android.intent.action.TIME_SET");
                filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                filter.addAction("android.intent.action.SCREEN_ON");
                // This registration flag is shared by the observer and the disposer, so both see
                // the same registration state.
                kotlin.jvm.internal.Ref.BooleanRef registered = new kotlin.jvm.internal.Ref.BooleanRef();
                LifecycleReceiverObserver observer = new LifecycleReceiverObserver(context, callback, filter, registered, tick);
                lifecycle.addObserver(observer);
                return new ReceiverDisposer(lifecycle, observer, registered, context, callback);
            }
            case 4: {
                Function0 alpha = (Function0) owner;
                ImageBitmap image = (ImageBitmap) source;
                Function0 zoom = (Function0) scope;
                DrawScope canvas = (DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                float alphaValue = ((Number) alpha.invoke()).floatValue();
                // At alpha 0.01 or below nothing is drawn at all.
                if (alphaValue > 0.01F) {
                    float zoomValue = ((Number) zoom.invoke()).floatValue();
                    // Zoom 0 gives scale 1.0 and no offset. Zoom 1 gives scale 1.08 and an offset
                    // of toPx(canvas, 24).
                    float scale = 0.08F * zoomValue + 1.0F;
                    float offset = drawscope.DrawScopes.toPx(canvas, 24) * zoomValue;
                    WrappedDrawContext drawContext = drawscope.DrawScopes.drawContext(canvas);
                    long previousSize = drawContext.packedSize();
                    // The draw state is saved before translating and scaling. The finally block
                    // puts back the previous size even if drawing throws.
                    drawContext.canvasSaver().save();
                    try {
                        WrappedDrawTransform transform = (WrappedDrawTransform) drawContext.wrappedTransform;
                        transform.translate(offset, 0.0F);
                        transform.scale(scale, scale, util.StdlibAndUiCalls.center(((WrappedDrawContext) transform.context).packedSize()));
                        // draws the image over the whole canvas size, packed as width << 32 | height
                        compose.runtime.ComposeHelpers.drawImage(canvas, image, 0L, 0L, 0L,
                                (long) kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(canvas) >> 32))) << 32
                                | kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(canvas) & 0xffffffffL))) & 0xffffffffL,
                                alphaValue, null, 1, 462);
                    } finally {
                        compose.InlinedCalls.restoreTransform(drawContext, previousSize);
                    }
                }
                return unit;
            }
            case 5: {
                CoroutineScope coroutineScope = (CoroutineScope) owner;
                MutableState activeState = (MutableState) source;
                androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) scope;
                float targetValue = (Float) obj;
                // The active flag is set before the animation job is launched.
                activeState.setValue(Boolean.TRUE);
                CoroutineLaunch.launch(coroutineScope, null, new AnimateToJob(animatable, targetValue, null, 2), 1);
                return unit;
            }
            case 6: {
                Lifecycle lifecycle = (Lifecycle) owner;
                MutableState observedState = (MutableState) source;
                MutableIntState counter = (MutableIntState) scope;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                StateObserver observer = new StateObserver(observedState, 0, counter);
                lifecycle.addObserver(observer);
                return new ObserverDisposer(lifecycle, 1, observer);
            }
            case 7: {
                MutableState inputState = (MutableState) owner;
                MutableIntState counter = (MutableIntState) source;
                MutableState tunedState = (MutableState) scope;
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                TvView view = new TvView(context);
                // The view never takes focus itself.
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                // FOCUS_BLOCK_DESCENDANTS
                view.setDescendantFocusability(393216);
                view.setCallback(new WallpaperTvCallback(inputState, counter, tunedState));
                return view;
            }
            case 8: {
                TvPreview preview = (TvPreview) owner;
                MutableState firstState = (MutableState) source;
                MutableState secondState = (MutableState) scope;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new CleanupAction(preview, firstState, secondState, 1);
            }
            case 9: {
                List list = (List) owner;
                FocusRequester requester = (FocusRequester) source;
                MutableState selected = (MutableState) scope;
                LazyListScope rowScope = (LazyListScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$LazyRow");
                ItemKeys keys = new ItemKeys(19);
                int size = list.size();
                ItemKeyByIndex keyFactory = new ItemKeyByIndex(keys, 2, list);
                RowItemType itemType = new RowItemType(list);
                FeedItemRow content = new FeedItemRow(list, list, requester, selected);
                lambdas.AppComposableLambda itemContent = new lambdas.AppComposableLambda(802480018, true, content);
                /* Library internals merged into this class; nothing in the program makes this kind.
                H1.b_2 intervals = rowScope.a;
                WrappedDrawContext interval = new WrappedDrawContext(keyFactory, itemType, itemContent, 16);
                // A negative size is reported through q.a_2.a. A size of zero adds no interval.
                if (size < 0) {
                    q.a_2.a("size should be >=0");
                }
                if (size != 0) {
                    // New items start at the current total. With 5 items already present, adding 3
                    // covers indices 5..7 and the total becomes 8.
                    int start = intervals.i_3;
                    u.i_2 added = new u.i_2(start, size, interval);
                    intervals.i_3 += size;
                    ((C.e_2) intervals.j).b(added);
                }
                */
                rowScope.items(size, keyFactory, itemType, (Function4) itemContent);
                return unit;
            }
            case 10: {
                Function1 onFocused = (Function1) owner;
                String id = (String) source;
                MutableState focused = (MutableState) scope;
                FocusState focusState = (FocusState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "it");
                // fires only when focus is newly gained
                if (focusState.getHasFocus() && !(Boolean) focused.getValue()) {
                    onFocused.invoke(id);
                }
                // The stored value is updated every time, so a later loss and regain fires again.
                focused.setValue(focusState.getHasFocus());
                return unit;
            }
            /* Library internals merged into this class; nothing in the program makes this kind.
            case 11: {
                o.g_2 local = (o.g_2) owner;
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) source;
                o0_2 controller = (o0_2) scope;
                float delta = (Float) obj;
                // When local.x is false the delta is negated. The consumed amount is multiplied by
                // the same sign to return to the caller's direction.
                if (!local.x) {
                    sign = -1.0F;
                }
                float scaled = sign * delta;
                q0_2 logic = local.w;
                long available = logic.e(logic.h(scaled));
                q0_2 scrollLogic = controller.a;
                float used = logic.g(logic.e(scrollLogic.c(scrollLogic.k, available, 1))) * sign;

                // Consuming less than requested cancels the job. For example, 3 of 10 used means
                // cancel; all 10 used means it continues.
                if (Math.abs(used) < Math.abs(delta)) {
                    String message = "Scroll animation cancelled because scroll was not consumed ("
                            + used + " < " + delta + ")";
                    CancellationException cancellation = new CancellationException(message);
                    cancellation.initCause(null);
                    job.cancel(cancellation);
                }
                return unit;
            }
            case 12: {
                Q2.l_2 tracker = (Q2.l_2) owner;
                f0.d_2 yTracker = (f0.d_2) tracker.c;
                f0.d_2 xTracker = (f0.d_2) tracker.b;
                PointerScope node = (PointerScope) source;
                o.A_2 scrollable = (o.A_2) scope;
                util.ResultAndThreadCalls.addPointerInputChange(tracker, (s_2) obj, 0L);
                D_2 tree = (D_2) node;
                float maxVelocity = k0.j_2.t(tree).F.a();
                long limits = compose.PressHelpers.velocity(maxVelocity, maxVelocity);
                // Both limits must be strictly positive. A non-positive or NaN value is reported.
                if (!(p_2.b(limits) > 0.0F) || !(p_2.c(limits) > 0.0F)) {
                    h0.a_2.b("maximumVelocity should be a positive value. You specified=" + p_2.f(limits));
                }
                long velocity = compose.PressHelpers.velocity(xTracker.b(p_2.b(limits)), yTracker.b(p_2.c(limits)));

                // Both trackers and the tracker's a field are cleared after the velocity is read,
                // so the next gesture starts with no samples.
                f0.a_2[] x = xTracker.d;
                ArrayFunctions.fillNull(x, 0, x.length);
                xTracker.e = 0;

                f0.a_2[] y = yTracker.d;
                ArrayFunctions.fillNull(y, 0, y.length);
                yTracker.e = 0;

                tracker.a = 0L;

                kotlinx.coroutines.channels.SendChannel channel = scrollable.B;
                // With no channel the computed velocity is discarded.
                if (channel != null) {
                    o.B_2 defaults = o.C_2.a;
                    // A NaN component is sent as 0.
                    long packed = compose.PressHelpers.velocity(Float.isNaN(p_2.b(velocity)) ? 0.0F : p_2.b(velocity),
                            !Float.isNaN(p_2.c(velocity)) ? p_2.c(velocity) : fallback);
                    channel.offer(new o.o_2(packed));
                }
                return unit;
            }
            case 13: {
                State tick = (MutableState) owner;
                ArrayList list = (ArrayList) scope;
                LayoutPlacement measureScope = (LayoutPlacement) obj;
                // h is true only while the children in both lists run; it is reset afterwards.
                measureScope.h = true;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    ((t.n_2) list.get(index)).b(measureScope);
                }
                int extraSize = ((Collection) source).size();
                for (int index = 0; index < extraSize; index++) {
                    ((t.n_2) ((List) source).get(index)).b(measureScope);
                }
                measureScope.h = false;
                tick.getValue();
                return unit;
            }
            default: {
                kotlin.jvm.internal.Ref.BooleanRef previousMatched = (kotlin.jvm.internal.Ref.BooleanRef) owner;
                u0.e_2 range = (u0.e_2) source;
                u0.C_2 style = (u0.C_2) scope;
                u0.e_2 current = (u0.e_2) obj;
                u0.e_2 mapped;
                // after a matching range, a styled item with the same bounds gets the given style
                if (previousMatched.element) {
                    Object item = current.a;
                    int end = current.c;
                    int start = current.b;
                    if (item instanceof u0.C_2 && start == range.b && end == range.c) {
                        // A null style is replaced by a new default u0.C_2.
                        u0.C_2 replacement = style == null
                                ? new u0.C_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535) : style;
                        mapped = new u0.e_2(replacement, start, end);
                    } else {
                        mapped = current;
                    }
                } else {
                    mapped = current;
                }
                // Set after mapping, so this flag always describes the previous item.
                previousMatched.element = range.equals(current);
                return mapped;
            }
            */
            default:
                throw new IllegalArgumentException("LambdaBlock kind " + kind);
        }
    }
}
