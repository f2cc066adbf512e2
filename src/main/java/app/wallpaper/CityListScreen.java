package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.coroutines.ScreenRouter;
import app.coroutines.TapCallbackHandler;
import app.settings.PressableChipContent;
import app.theme.Icons;
import theme.Palette;
import app.ui.FocusScaleButtonKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The content of the animated picker. A dimmed box fills the screen and holds a panel: a title,
 * then a row with the city grid on the left and the close and action buttons on the right.
 */
public final class CityListScreen implements Function3 {
    public final Function0 onBack;
    public final FocusRequester scrollState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState selectedCityState;
    public final MutableState expandedState;

    public CityListScreen(Function0 onBack, FocusRequester scrollState, kotlinx.coroutines.CoroutineScope scope, MutableState selectedCityState, MutableState expandedState) {
        this.onBack = onBack;
        this.scrollState = scrollState;
        this.scope = scope;
        this.selectedCityState = selectedCityState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        k.y_2 animatedScope = (k.y_2) scopeArg;
        A.v_2 composer = (A.v_2) composerArg;
        ((Integer) changedArg).getClass();
        ArrayList cities = CityPicker.cities;
        Alignment.Vertical rowAlignment = M.b_2.q;
        Alignment.Horizontal columnAlignment = M.b_2.s;
        j3.Intrinsics.e(animatedScope, "$this$AnimatedVisibility");
        Function0 onBack = this.onBack;
        boolean onBackChanged = composer.f(onBack);
        Object backdropHandler = composer.N();
        A.h0_2 empty = A.o_2.a;
        // The handler is rebuilt only when onBack changes or the slot is still empty. Otherwise
        // taps would reach an outdated callback.
        if (onBackChanged || backdropHandler == empty) {
            backdropHandler = new TapCallbackHandler(onBack, 1);
            composer.i0(backdropHandler);
        }
        // Taps on the dimmed backdrop go to onBack.
        PointerInputEventHandler handler = (PointerInputEventHandler) backdropHandler;
        Modifier fillMaxSize = androidx.compose.foundation.layout.a_2.c;
        kotlin.Unit unit = T2.Unit.a;
        // The backdrop fills the screen and handles taps before its background is applied.
        Modifier backdrop = androidx.compose.foundation.a_2.a(e0.z_2.a(fillMaxSize, unit, handler), T.t_2.b(0.32F, T.t_2.b));
        MeasurePolicy boxPolicy = r.k_2.d(M.b_2.l);
        long boxKey = composer.T;
        // Folds the 64-bit key into an int by XOR of the high and low halves. For example,
        // 0x0000000100000002 gives 3.
        int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
        A.B0_2 boxLocals = composer.l();
        Modifier boxModifier = a.a_2.R(composer, backdrop);
        k0.f_2.d.getClass();
        k0.w_2 nodeFactory = k0.e_2.b;
        composer.b0();
        // When composer.S_3 is set, a node is created from the factory. Otherwise the existing
        // node is reused through l0.
        if (composer.S_3) {
            composer.k(nodeFactory);
        } else {
            composer.l0();
        }
        k0.d_2 setMeasurePolicy = k0.e_2.e;
        A.b_2.y(composer, setMeasurePolicy, boxPolicy);
        k0.d_2 setLocals = k0.e_2.d;
        A.b_2.y(composer, setLocals, boxLocals);
        k0.d_2 setKeyHash = k0.e_2.f;
        // The key hash is written only while composer.S_3 is set or when it differs from the
        // stored value.
        if (composer.S_3 || !j3.Intrinsics.a(composer.N(), boxKeyHash)) {
            k.a_2.h(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        k0.d_2 setModifier = k0.e_2.c;
        A.b_2.y(composer, setModifier, boxModifier);
        Object panelHandler = composer.N();
        // TapHandler takes no inputs, so it is stored once and reused for as long as the slot
        // lives.
        if (panelHandler == empty) {
            panelHandler = TapHandler.INSTANCE;
            composer.i0(panelHandler);
        }
        PointerInputEventHandler consumeHandler = (PointerInputEventHandler) panelHandler;
        Modifier modifier = M.k_2.a;
        Modifier panel = ScreenRouter.background(androidx.compose.foundation.layout.a_2.q(e0.z_2.a(modifier, unit, consumeHandler), 0.0F, 900, 1),
                Palette.panelColor, 20);
        float padding = 24;
        Modifier paddedPanel = androidx.compose.foundation.layout.a_2.h(panel, padding);
        r.b_2 columnArrangement = r.f_2.b;
        r.q_2 panelPolicy = r.p_2.a(columnArrangement, columnAlignment, composer, 0);
        long panelKey = composer.T;
        int panelKeyHash = (int) (panelKey ^ panelKey >>> 32);
        A.B0_2 panelLocals = composer.l();
        Modifier panelModifier = a.a_2.R(composer, paddedPanel);
        composer.b0();
        if (composer.S_3) {
            composer.k(nodeFactory);
        } else {
            composer.l0();
        }
        A.b_2.y(composer, setMeasurePolicy, panelPolicy);
        A.b_2.y(composer, setLocals, panelLocals);
        if (composer.S_3 || !j3.Intrinsics.a(composer.N(), panelKeyHash)) {
            k.a_2.h(panelKeyHash, composer, panelKeyHash, setKeyHash);
        }
        A.b_2.y(composer, setModifier, panelModifier);
        n.P_2.c(n.P_2.R(2131492945, composer), null, Icons.headline, null, 0, false, 0, 0, composer, 0, 1018);
        n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.c(modifier, 16));
        // Spaces the two columns 24 apart, the same as the panel padding.
        r.C_2 rowPolicy = r.B_2.a(r.f_2.g(padding), rowAlignment, composer, 6);
        long rowKey = composer.T;
        int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
        A.B0_2 rowLocals = composer.l();
        Modifier rowModifier = a.a_2.R(composer, modifier);
        composer.b0();
        if (composer.S_3) {
            composer.k(nodeFactory);
        } else {
            composer.l0();
        }
        A.b_2.y(composer, setMeasurePolicy, rowPolicy);
        A.b_2.y(composer, setLocals, rowLocals);
        if (composer.S_3 || !j3.Intrinsics.a(composer.N(), rowKeyHash)) {
            k.a_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        A.b_2.y(composer, setModifier, rowModifier);
        Modifier leftColumn = k.a_2.n(1.15F);
        r.q_2 leftPolicy = r.p_2.a(columnArrangement, columnAlignment, composer, 0);
        long leftKey = composer.T;
        int leftKeyHash = (int) (leftKey ^ leftKey >>> 32);
        A.B0_2 leftLocals = composer.l();
        Modifier leftModifier = a.a_2.R(composer, leftColumn);
        composer.b0();
        if (composer.S_3) {
            composer.k(nodeFactory);
        } else {
            composer.l0();
        }
        A.b_2.y(composer, setMeasurePolicy, leftPolicy);
        A.b_2.y(composer, setLocals, leftLocals);
        if (composer.S_3 || !j3.Intrinsics.a(composer.N(), leftKeyHash)) {
            k.a_2.h(leftKeyHash, composer, leftKeyHash, setKeyHash);
        }
        A.b_2.y(composer, setModifier, leftModifier);
        n.P_2.c(n.P_2.R(2131492941, composer), null, Icons.label, null, 0, false, 0, 0, composer, 0, 1018);
        float spacing = 8;
        n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.c(modifier, spacing));
        composer.Y(-2018799908);
        // Cities are laid out six to a row.
        ArrayList rows = U2.p_2.e0(cities, 6);
        int size = rows.size();
        int index = 0;
        while (index < size) {
            Object row = rows.get(index);
            index++;
            Iterable rowCities = (List) row;
            r.C_2 cityRowPolicy = r.B_2.a(r.f_2.g(spacing), rowAlignment, composer, 6);
            long cityRowKey = composer.T;
            int cityRowKeyHash = (int) (cityRowKey ^ cityRowKey >>> 32);
            A.B0_2 cityRowLocals = composer.l();
            Modifier cityRowModifier = a.a_2.R(composer, modifier);
            k0.f_2.d.getClass();
            k0.w_2 cityRowFactory = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(cityRowFactory);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, k0.e_2.e, cityRowPolicy);
            A.b_2.y(composer, k0.e_2.d, cityRowLocals);
            k0.d_2 setCityRowKeyHash = k0.e_2.f;
            if (composer.S_3 || !j3.Intrinsics.a(composer.N(), cityRowKeyHash)) {
                k.a_2.h(cityRowKeyHash, composer, cityRowKeyHash, setCityRowKeyHash);
            }
            A.b_2.y(composer, k0.e_2.c, cityRowModifier);
            composer.Y(-1244548986);
            // Each composer.Y opened in this loop is closed by the composer.p(false) after it. The
            // order must stay matched.
            for (CityChoice city : (Iterable<CityChoice>) rowCities) {
                String name = city.name;
                State selectedCityState = this.selectedCityState;
                // Selection compares names only. Two cities that share a name both show as
                // selected.
                boolean selected = j3.Intrinsics.a(name, (String) selectedCityState.getValue());
                // Only the first city gets scrollState. Because equals is used, a later city equal
                // to the first one would get it too.
                FocusRequester focus = city.equals(cities.get(0)) ? this.scrollState : null;
                if (!(1.0F > 0.0)) {
                    s.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                kotlinx.coroutines.CoroutineScope scope = this.scope;
                // The non-short-circuit | makes both checks run every time, even when the first
                // already reports a change.
                boolean changed = composer.h(scope) | composer.f(city);
                Object onClick = composer.N();
                if (changed || onClick == empty) {
                    // Kind 0 makes the click launch the selection in scope rather than run it
                    // inline.
                    onClick = new DeferredAction(scope, city, this.expandedState, selectedCityState, 0);
                    composer.i0(onClick);
                }
                FocusScaleButtonKt.FocusScaleButton((Function0) onClick, weight, false, focus, 1.04F, null, null,
                        I.k_2.e(901501754, new PressableChipContent(selected, city, 2), composer), composer, 12607488, 100);
            }
            composer.p(false);
            composer.p(true);
            n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.c(modifier, spacing));
        }
        composer.p(false);
        // Each branch opens its own keyed group. The single p(false) below closes whichever one
        // ran.
        if ((java.lang.Boolean) this.expandedState.getValue()) {
            composer.Y(-2018733676);
            n.P_2.c(n.P_2.R(2131492940, composer), null, Icons.caption, null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.Y(1836591032);
        }
        composer.p(false);
        composer.p(true);
        Modifier rightColumn = k.a_2.n(0.85F);
        r.q_2 rightPolicy = r.p_2.a(r.f_2.b, columnAlignment, composer, 0);
        long rightKey = composer.T;
        int rightKeyHash = (int) (rightKey ^ rightKey >>> 32);
        A.B0_2 rightLocals = composer.l();
        Modifier rightModifier = a.a_2.R(composer, rightColumn);
        k0.f_2.d.getClass();
        k0.w_2 rightFactory = k0.e_2.b;
        composer.b0();
        if (composer.S_3) {
            composer.k(rightFactory);
        } else {
            composer.l0();
        }
        A.b_2.y(composer, k0.e_2.e, rightPolicy);
        A.b_2.y(composer, k0.e_2.d, rightLocals);
        k0.d_2 setRightKeyHash = k0.e_2.f;
        if (composer.S_3 || !j3.Intrinsics.a(composer.N(), rightKeyHash)) {
            k.a_2.h(rightKeyHash, composer, rightKeyHash, setRightKeyHash);
        }
        A.b_2.y(composer, k0.e_2.c, rightModifier);
        n.P_2.c(n.P_2.R(2131492943, composer), null, Icons.label, null, 0, false, 0, 0, composer, 0, 1018);
        n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.c(modifier, spacing));
        Object closeKeyHandler = composer.N();
        // CloseButtonHandler takes no inputs, so it is stored once in an empty slot.
        if (closeKeyHandler == empty) {
            closeKeyHandler = CloseButtonHandler.INSTANCE;
            composer.i0(closeKeyHandler);
        }
        // The close button calls the same onBack as a tap on the backdrop.
        FocusScaleButtonKt.FocusScaleButton(onBack, null, false, null, 1.02F, (Function1) closeKeyHandler, null, PickerButtonContents.closeButtonContent, composer, 12804096, 78);
        n0.b_2.c(composer, androidx.compose.foundation.layout.a_2.c(modifier, 12));
        Object action = composer.N();
        // ActionThunk(0) is created once and kept while the slot lives.
        if (action == empty) {
            action = new ActionThunk(0);
            composer.i0(action);
        }
        FocusScaleButtonKt.FocusScaleButton((Function0) action, null, false, null, 1.04F, null, null, PickerButtonContents.actionButtonContent, composer, 12607494, 110);
        // These four calls match the b0 calls still open: the right column, the row, the panel and
        // the backdrop box. They must stay in that order.
        composer.p(true);
        composer.p(true);
        composer.p(true);
        composer.p(true);
        return unit;
    }
}
