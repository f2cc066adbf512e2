package app.launcher.ui;

import A.B0_2;


import app.settings.SettingsRow;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import model.Theme;

import n.P_2;
import androidx.compose.foundation.ScrollState;

import status.Strings;

import theme.Palette;
import theme.Typography;

import u0.J_2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Settings group with a switch row carrying a label, then a divider and a row showing the current
 * tone as text plus a colour dot.
 */
public final class OptionRow implements Function4 {
    public final Theme tone;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ScrollState holder;
    public final Function0 state;

    public OptionRow(Theme tone, kotlinx.coroutines.CoroutineScope scope, ScrollState holder, Function0 state) {
        this.tone = tone;
        this.scope = scope;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object noteArg, Object composerArg, Object changedArg) {
        r.r_2 groupScope = (r.r_2) scopeArg;
        Function1 note = (Function1) noteArg;
        A.v_2 composer = (A.v_2) composerArg;
        int intValue = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
        Intrinsics.checkNotNullParameter(note, "note");
        if ((intValue & 0x30) == 0) {
            intValue |= composer.h(note) ? 32 : 16;
        }
        if (composer.Q(intValue & 1, (intValue & 0x91) != 144)) {
            String label = Strings.label();
            LauncherComposables.LabeledSwitch(2131492877, null, note, true,
                    I.k_2.e(921693150, new SettingsRow(this.scope, holder, label, state, 2), composer), composer,
                    intValue << 3 & 0x380 | 0x6c30, 0);
            // Ordinal 0 and 1 both use the accent colour with different texts, and 2 uses the
            // warning colour. Any further Theme constant throws NoWhenBranchMatchedException until
            // a branch is added here.
            int ordinal = this.tone.ordinal();
            Pair toneEntry;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    long warning = Palette.warning;
                    T.t_2 color = new T.t_2(warning);
                    Integer textId = 2131492887;
                    toneEntry = new Pair(color, textId);
                } else {
                    long accent = Palette.accent;
                    T.t_2 color = new T.t_2(accent);
                    Integer textId = 2131492886;
                    toneEntry = new Pair(color, textId);
                }
            } else {
                long accent = Palette.accent;
                T.t_2 color = new T.t_2(accent);
                Integer textId = 2131492885;
                toneEntry = new Pair(color, textId);
            }
            long toneColor = ((T.t_2) toneEntry.getFirst()).a;
            int toneText = ((Number) toneEntry.getSecond()).intValue();
            // The same 18 is passed to both the divider and the row, so they stay aligned only if
            // changed together.
            float startPadding = 18;
            Modifier companion = M.k_2.a;
            Modifier padded = androidx.compose.foundation.layout.a_2.l(companion, startPadding, 0.0F, 0.0F, 0.0F, 14);
            Modifier fillMaxWidth = androidx.compose.foundation.layout.a_2.a;
            r.k_2.a(androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.a_2.c(padded.then(fillMaxWidth), 1), Palette.divider), composer, 0);
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.c(fillMaxWidth, 58), startPadding, 0.0F, 24, 0.0F, 10);
            Alignment.Vertical centerVertically = M.b_2.r;
            r.C_2 measurePolicy = r.B_2.a(r.f_2.a, centerVertically, composer, 48);
            long keyHash = composer.T;
            // Folds the 64-bit key into 32 bits by XORing its high and low halves. For example,
            // 0x0000000100000002 becomes 3.
            int compoundKey = (int) (keyHash ^ keyHash >>> 32);
            B0_2 localMap = composer.l();
            Modifier materialized = a.a_2.R(composer, rowModifier);
            k0.f_2.d.getClass();
            k0.w_2 nodeFactory = k0.e_2.b;
            composer.b0();
            // When S_3 is true, k is called with the node factory; otherwise l0 is called.
            if (composer.S_3) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            A.b_2.y(composer, k0.e_2.e, measurePolicy);
            A.b_2.y(composer, k0.e_2.d, localMap);
            k0.d_2 setCompoundKey = k0.e_2.f;
            // The key is written when S_3 is true or when N() differs from compoundKey. Otherwise
            // it is left as stored.
            if (composer.S_3 || !Intrinsics.areEqual(composer.N(), compoundKey)) {
                k.a_2.h(compoundKey, composer, compoundKey, setCompoundKey);
            }
            A.b_2.y(composer, k0.e_2.c, materialized);
            String toneLabel = P_2.R(toneText, composer);
            TextStyle textStyle = Typography.body;
            P_2.c(toneLabel, k.a_2.n(1.0F), textStyle, null, 0, false, 1, 0, composer, 1572864, 952);
            r.k_2.a(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(
                    androidx.compose.foundation.layout.a_2.n(companion, 10), w.e_2.a, 518143), toneColor), composer, 0);
            composer.p(true);
        } else {
            composer.T();
        }
        return Unit.INSTANCE;
    }
}
