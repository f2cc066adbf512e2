package app.settings;

import A.B0_2;
import androidx.compose.runtime.State;

import app.coroutines.ChipBackground;
import app.coroutines.PressState;
import app.coroutines.ScreenRouter;
import app.wallpaper.CityChoice;
import app.theme.Animations;
import app.theme.Colors;
import app.theme.IconComposables;
import theme.IconKind;
import app.theme.Icons;

import k.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

/**
 * Content of a pressable row: a choice row (variant 0), a kids chip (variant 1)
 * or a city choice (any other variant).
 */
public final class PressableChipContent implements Function4 {
    /**
     * Selects which of the three layouts invoke draws; any value other than 0 or 1 takes the city
     * branch.
     */
    public final int variant;
    /**
     * Holds a String for variants 0 and 1 and a CityChoice for any other variant; a mismatched
     * type fails with ClassCastException inside invoke.
     */
    public final Object label;
    public final boolean selected;

    /**
     * Always builds variant 0, the choice row.
     */
    public PressableChipContent(String label, boolean selected) {
        variant = 0;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object pressableScope, Object chipState, Object rowComposer, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    String choiceLabel = (String) this.label;
                    r.n_2 scope = (r.n_2) pressableScope;
                    PressState state = (PressState) chipState;
                    A.v_2 composer = (A.v_2) rowComposer;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
                    Intrinsics.checkNotNullParameter(state, "state");
                    // When neither bit 0x10 nor bit 0x20 is set, one of them is added from
                    // comparing state: 32 if f or h (picked by bit 0x40) returns true, else 16.
                    // For example, changed 0 becomes 16 or 32.
                    if ((changed & 0x30) == 0) {
                        changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                    }
                    // The second argument is false only when bits 0x80 and 0x10 are set and bit
                    // 0x01 is clear. So 0x90 masks to 144 and goes to T(), while 0x91 masks to 145
                    // and draws.
                    if (composer.Q(changed & 1, (changed & 0x91) != 144)) {
                        // Only pressed changes the background here; selection is shown by the
                        // check icon instead.
                        State background = Y_2.a(state.isPressed() ? Colors.pressedBackground : T.t_2.f,
                                l.d_2.k(140, 2, Animations.easing), "choice-bg", composer);
                        long contentColor = state.isPressed() ? Colors.pressedContent : Colors.content;
                        boolean backgroundChanged = composer.f(background);
                        Object remembered = composer.N();
                        // A new ChipPressAction is made only when background changed or N()
                        // returns A.o_2.a; otherwise the remembered one is reused, so the
                        // pressable modifier keeps the same provider.
                        if (backgroundChanged || remembered == A.o_2.a) {
                            remembered = new ChipPressAction(background, 0);
                            composer.i0(remembered);
                        }
                        Function0 backgroundProvider = (Function0) remembered;
                        Modifier rowModifier = androidx.compose.foundation.layout.a_2.i(
                                androidx.compose.foundation.layout.a_2.c(
                                        ScreenRouter.pressable(androidx.compose.foundation.layout.a_2.a, backgroundProvider, 12), 44),
                                14, 0);
                        Alignment.Vertical verticalAlignment = M.b_2.r;
                        r.C_2 rowPolicy = r.B_2.a(r.f_2.a, verticalAlignment, composer, 48);
                        long keyHash = composer.T;
                        // Folds the 64-bit key into 32 bits by XOR of its halves. For example,
                        // 0x0000000100000002 gives 1 ^ 2 = 3.
                        int compositeKey = (int) (keyHash >>> 32 ^ keyHash);
                        B0_2 localMap = composer.l();
                        Modifier materialized = a.a_2.R(composer, rowModifier);
                        k0.w_2 nodeFactory = k0.e_2.b;
                        composer.b0();
                        if (composer.S_3) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        A.b_2.y(composer, k0.e_2.e, rowPolicy);
                        A.b_2.y(composer, k0.e_2.d, localMap);
                        k0.d_2 setKeyHash = k0.e_2.f;
                        // The key is written on first insertion, or when the value from N()
                        // differs from compositeKey.
                        if (composer.S_3 || !Intrinsics.areEqual(composer.N(), compositeKey)) {
                            k.a_2.h(compositeKey, composer, compositeKey, setKeyHash);
                        }
                        A.b_2.y(composer, k0.e_2.c, materialized);
                        TextStyle textStyle = u0.J_2.a(Icons.rowText, contentColor, 0L, null, 0L, null, 0, 16777214);
                        n.P_2.c(choiceLabel, k.a_2.n(1.0F), textStyle, null, 0, false, 0, 0, composer, 0, 1016);
                        // Each branch calls Y with its own key, and both are matched by the
                        // p(false) below.
                        if (this.selected) {
                            composer.Y(394545349);
                            IconComposables.icon(IconKind.Check, contentColor, 16, null, 0.0F, composer, 390, 24);
                        } else {
                            composer.Y(-703314370);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.T();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String chipLabel = (String) this.label;
                    r.n_2 scope = (r.n_2) pressableScope;
                    PressState state = (PressState) chipState;
                    A.v_2 composer = (A.v_2) rowComposer;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
                    Intrinsics.checkNotNullParameter(state, "state");
                    if ((changed & 0x30) == 0) {
                        changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                    }
                    if (composer.Q(changed & 1, (changed & 0x91) != 144)) {
                        boolean pressed = state.isPressed();
                        boolean isSelected = this.selected;
                        // Pressed takes precedence over selected, which takes precedence over the
                        // plain surface.
                        State background = Y_2.a(pressed ? Colors.pressedBackground
                                        : isSelected ? Colors.selectedSurface : Colors.surface,
                                l.d_2.k(140, 2, Animations.easing), "kids-chip", composer);
                        // Text and icon colour follow only pressed, not selected.
                        long contentColor = state.isPressed() ? Colors.pressedContent : Colors.content;
                        RoundedCornerShape shape = w.e_2.a();
                        Modifier clipped = androidx.compose.ui.graphics.a_2.b(M.k_2.a, shape, 518143);
                        boolean backgroundChanged = composer.f(background);
                        Object remembered = composer.N();
                        if (backgroundChanged || remembered == A.o_2.a) {
                            remembered = new ChipBackground(background, 6);
                            composer.i0(remembered);
                        }
                        Modifier chipModifier = androidx.compose.foundation.layout.a_2.c(
                                androidx.compose.ui.draw.a_2.a(clipped, (Function1) remembered), 36);
                        // Also used as the check icon size below, so changing the padding resizes
                        // the icon too.
                        float horizontalPadding = 12;
                        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(chipModifier, horizontalPadding, 0);
                        Alignment.Vertical verticalAlignment = M.b_2.r;
                        r.C_2 rowPolicy = r.B_2.a(r.f_2.g(5), verticalAlignment, composer, 54);
                        long keyHash = composer.T;
                        int compositeKey = (int) (keyHash >>> 32 ^ keyHash);
                        B0_2 localMap = composer.l();
                        Modifier materialized = a.a_2.R(composer, paddedModifier);
                        k0.w_2 nodeFactory = k0.e_2.b;
                        composer.b0();
                        if (composer.S_3) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        A.b_2.y(composer, k0.e_2.e, rowPolicy);
                        A.b_2.y(composer, k0.e_2.d, localMap);
                        k0.d_2 setKeyHash = k0.e_2.f;
                        if (composer.S_3 || !Intrinsics.areEqual(composer.N(), compositeKey)) {
                            k.a_2.h(compositeKey, composer, compositeKey, setKeyHash);
                        }
                        A.b_2.y(composer, k0.e_2.c, materialized);
                        // The icon is emitted before the label, so the check leads the chip text.
                        if (isSelected) {
                            composer.Y(1425088961);
                            IconComposables.icon(IconKind.Check, contentColor, horizontalPadding, null, 0.0F, composer, 390, 24);
                        } else {
                            composer.Y(1215690754);
                        }
                        // Matches whichever Y was called above, before the label is added.
                        composer.p(false);
                        n.P_2.c(chipLabel, null, u0.J_2.a(Icons.chipText, contentColor, 0L, null, 0L, null, 0, 16777214), null, 0, false, 1, 0,
                                composer, 1572864, 954);
                        composer.p(true);
                    } else {
                        composer.T();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String cityName = ((CityChoice) this.label).name;
                    r.n_2 scope = (r.n_2) pressableScope;
                    PressState state = (PressState) chipState;
                    A.v_2 composer = (A.v_2) rowComposer;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
                    Intrinsics.checkNotNullParameter(state, "state");
                    if ((changed & 0x30) == 0) {
                        changed |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
                    }
                    if (composer.Q(changed & 1, (changed & 0x91) != 144)) {
                        long backgroundColor = state.isPressed() ? Colors.pressedBackground : Colors.surface;
                        float cornerRadius = 10;
                        Modifier rowModifier = androidx.compose.foundation.layout.a_2.i(
                                androidx.compose.foundation.layout.a_2.c(ScreenRouter.background(M.k_2.a, backgroundColor, cornerRadius), 40),
                                8, 0);
                        MeasurePolicy boxPolicy = r.k_2.d(M.b_2.l);
                        long keyHash = composer.T;
                        // Same fold as in the other variants; swapping the XOR operands does not
                        // change the result.
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        B0_2 localMap = composer.l();
                        Modifier materialized = a.a_2.R(composer, rowModifier);
                        k0.w_2 nodeFactory = k0.e_2.b;
                        composer.b0();
                        if (composer.S_3) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        A.b_2.y(composer, k0.e_2.e, boxPolicy);
                        A.b_2.y(composer, k0.e_2.d, localMap);
                        k0.d_2 setKeyHash = k0.e_2.f;
                        if (composer.S_3 || !Intrinsics.areEqual(composer.N(), compositeKey)) {
                            k.a_2.h(compositeKey, composer, compositeKey, setKeyHash);
                        }
                        A.b_2.y(composer, k0.e_2.c, materialized);
                        // Selection is marked inside the text with a check character rather than
                        // an icon, so the box has a single child.
                        n.P_2.c(this.selected ? A.k_2.B(cityName, " \u2713") : cityName, null,
                                u0.J_2.a(Icons.rowText, state.isPressed() ? Colors.pressedContent : Colors.content, 0L, null, 0L, null, 0, 16777214), null,
                                0, false, 0, 0, composer, 0, 1018);
                        composer.p(true);
                    } else {
                        composer.T();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public PressableChipContent(boolean selected, Object label, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.label = label;
    }
}
