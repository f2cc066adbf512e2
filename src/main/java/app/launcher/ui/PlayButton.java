package app.launcher.ui;

import A.B0_2;
import A.h0_2;
import androidx.compose.runtime.State;

import app.wallpaper.ScreensaverEffect;

import interaction.CoroutineAction;
import interaction.PressableState;

import k.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import n.P_2;

import theme.Animations;
import theme.AppIcon;
import theme.IconKind;
import theme.Palette;
import theme.Typography;

import u0.J_2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Pressable button with a play icon. The label text follows the icon unless compact is set.
 */
public final class PlayButton implements Function4 {
    public final Function1 onClick;
    public final boolean compact;
    public final String label;

    public PlayButton(Function1 onClick, boolean compact, String label) {
        this.onClick = onClick;
        this.compact = compact;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        r.n_2 pressableScope = (r.n_2) scopeArg;
        PressableState state = (PressableState) stateArg;
        A.v_2 composer = (A.v_2) composerArg;
        int intValue = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(pressableScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        if ((intValue & 0x30) == 0) {
            // Bit 0x40 decides whether state is checked with f or with h. The result is recorded
            // as 32 or 16.
            intValue |= ((intValue & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
        }
        if (composer.Q(intValue & 1, (intValue & 0x91) != 144)) {
            Boolean focused = state.isFocused();
            // True when the 0x70 bits are exactly 32, or when 0x40 is set and h(state) is true.
            boolean stateChanged = (intValue & 0x70) == 32 || (intValue & 0x40) != 0 && composer.h(state);
            Function1 onClick = this.onClick;
            boolean invalid = stateChanged | composer.f(onClick);
            Object effect = composer.N();
            h0_2 empty = A.o_2.a;
            // The effect is rebuilt when state or onClick differs. It is passed to A.b_2.f
            // together with the focus value.
            if (invalid || effect == empty) {
                effect = new ScreensaverEffect(state, onClick, null);
                composer.i0(effect);
            }
            A.b_2.f(composer, (Function2) effect, focused);
            State background = Y_2.a(state.isFocused() ? Palette.surfaceFocused : Palette.surface,
                    l.d_2.k(140, 2, Animations.easing), "ss-start", composer);
            long contentColor = state.isFocused() ? Palette.onSurfaceFocused : Palette.onSurface;
            RoundedCornerShape shape = w.e_2.a();
            Modifier companion = M.k_2.a;
            Modifier clipped = androidx.compose.ui.graphics.a_2.b(companion, shape, 518143);
            boolean backgroundChanged = composer.f(background);
            Object drawBlock = composer.N();
            if (backgroundChanged || drawBlock == empty) {
                drawBlock = new CoroutineAction(background, 10);
                composer.i0(drawBlock);
            }
            Modifier drawn = androidx.compose.ui.draw.a_2.a(clipped, (Function1) drawBlock);
            float size = 40;
            Modifier sized = androidx.compose.foundation.layout.a_2.c(drawn, size);
            boolean compact = this.compact;
            // Compact passes the size 40 to p. Otherwise i receives 20 and 0, and the children are
            // spaced with g(8).
            Modifier buttonModifier = sized.then(compact ? androidx.compose.foundation.layout.a_2.p(size)
                    : androidx.compose.foundation.layout.a_2.i(companion, 20, 0));
            Alignment.Vertical centerVertically = M.b_2.r;
            r.C_2 measurePolicy = r.B_2.a(compact ? r.f_2.c : r.f_2.g(8), centerVertically, composer, 48);
            long keyHash = composer.T;
            // Same 64-to-32-bit fold as in OptionRow, with the XOR operands swapped.
            int compoundKey = (int) (keyHash >>> 32 ^ keyHash);
            B0_2 localMap = composer.l();
            Modifier materialized = a.a_2.R(composer, buttonModifier);
            k0.f_2.d.getClass();
            k0.w_2 nodeFactory = k0.e_2.b;
            composer.b0();
            if (composer.S_3) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, k0.e_2.e, measurePolicy);
            A.b_2.y(composer, k0.e_2.d, localMap);
            k0.d_2 setCompoundKey = k0.e_2.f;
            if (composer.S_3 || !Intrinsics.areEqual(composer.N(), compoundKey)) {
                k.a_2.h(compoundKey, composer, compoundKey, setCompoundKey);
            }
            A.b_2.y(composer, k0.e_2.c, materialized);
            AppIcon.draw(IconKind.Play, contentColor, 14, null, 0.0F, composer, 390, 24);
            // Compact buttons show only the icon; otherwise the label follows it
            if (!compact) {
                composer.Y(-1448334213);
                TextStyle textStyle = J_2.a(Typography.body, contentColor, 0L, null, 0L, null, 0, 16777214);
                P_2.c(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 954);
            } else {
                composer.Y(-1995673783);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.T();
        }
        return Unit.INSTANCE;
    }
}
