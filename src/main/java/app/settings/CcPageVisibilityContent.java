package app.settings;

import A.B0_2;

import aerial.guard.AppListMapper;
import state.SettingsVariant;
import state.Screen;
import aerial.guard.ViewModelState;

import app.coroutines.ScreenRouter;
import app.theme.Colors;

import java.time.LocalDateTime;

import k.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

/** Panel shown while visible; it animates between pages with the "cc-page" AnimatedContent. */
public final class CcPageVisibilityContent implements Function3 {
    public final Screen page;
    public final ViewModelState vm;
    public final LocalDateTime time;
    public final boolean visible;
    public final SettingsVariant variant;
    public final Function1 onClick;
    public final boolean enabled;

    /**
     * Parameter order differs from field order: variant comes second and onClick fourth, so callers
     * must follow this signature.
     */
    public CcPageVisibilityContent(Screen page, SettingsVariant variant, ViewModelState vm, Function1 onClick, LocalDateTime time,
            boolean visible, boolean enabled) {
        this.page = page;
        this.vm = vm;
        this.time = time;
        this.visible = visible;
        this.variant = variant;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object composerArg, Object changedArg) {
        y_2 scope = (y_2) animatedVisibilityScope;
        A.v_2 composer = (A.v_2) composerArg;
        ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        // 24 is used as the left and right inset and as the value passed with Colors.panel to
        // ScreenRouter.background, so changing it changes both.
        float padding = 24;
        Modifier panelModifier = ScreenRouter.background(l3.a_2.m(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.l(M.k_2.a,
                padding, 88, padding, 0.0F, 8).then(androidx.compose.foundation.layout.a_2.a), 0.0F, SettingsScreen.MAX_CONTENT_WIDTH, 1)),
                Colors.panel, padding);
        r.q_2 columnPolicy = r.p_2.a(r.f_2.b, M.b_2.s, composer, 0);
        long keyHash = composer.T;
        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
        B0_2 localMap = composer.l();
        Modifier materialized = a.a_2.R(composer, panelModifier);
        k0.w_2 nodeFactory = k0.e_2.b;
        composer.b0();
        if (composer.S_3) {
            composer.k(nodeFactory);
        } else {
            composer.l0();
        }
        A.b_2.y(composer, k0.e_2.e, columnPolicy);
        A.b_2.y(composer, k0.e_2.d, localMap);
        k0.d_2 setKeyHash = k0.e_2.f;
        if (composer.S_3 || !Intrinsics.areEqual(composer.N(), compositeKey)) {
            k.a_2.h(compositeKey, composer, compositeKey, setKeyHash);
        }
        A.b_2.y(composer, k0.e_2.c, materialized);
        // Built only when N() returns A.o_2.a, with no key, so one AppListMapper transition spec
        // is kept across recompositions.
        Object remembered = composer.N();
        if (remembered == A.o_2.a) {
            remembered = new AppListMapper(25);
            composer.i0(remembered);
        }
        Function1 transitionSpec = (Function1) remembered;
        // Fields are copied into locals so that the AnimatedPageContent built below captures the
        // current values.
        Screen page = this.page;
        SettingsVariant currentVariant = this.variant;
        ViewModelState currentVm = this.vm;
        Function1 clickHandler = this.onClick;
        LocalDateTime currentTime = this.time;
        boolean isVisible = this.visible;
        boolean isEnabled = this.enabled;
        // page is both the target state and a captured value in the content, which lets the
        // content compare the page it renders with this target.
        androidx.compose.animation.a_2.a(page, null, transitionSpec, null, "cc-page", null,
                I.k_2.e(-1588259197, new AnimatedPageContent(page, currentVariant, currentVm, clickHandler, currentTime, isVisible, isEnabled), composer),
                composer, 1597824, 42);
        // Matches the b0() above.
        composer.p(true);
        return Unit.INSTANCE;
    }
}
