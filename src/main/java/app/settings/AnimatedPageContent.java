package app.settings;

import A.B0_2;

import state.SettingsVariant;
import state.Screen;
import aerial.guard.ViewModelState;

import app.config.SettingsStore;

import java.time.LocalDateTime;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Content of the "cc-page" AnimatedContent for the page being shown. */
public final class AnimatedPageContent implements Function4 {
    public final ViewModelState vm;
    public final LocalDateTime time;
    public final boolean visible;
    public final SettingsVariant variant;
    public final Function1 onClick;
    /**
     * The page this content was built for; shownPage, passed in on each invoke, may differ from
     * it.
     */
    public final Screen page;
    public final boolean enabled;

    public AnimatedPageContent(Screen page, SettingsVariant variant, ViewModelState vm, Function1 onClick, LocalDateTime time,
            boolean visible, boolean enabled) {
        this.vm = vm;
        this.time = time;
        this.visible = visible;
        this.variant = variant;
        this.onClick = onClick;
        this.page = page;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object pageArg, Object composerArg, Object changedArg) {
        k.m_2 scope = (k.m_2) animatedContentScope;
        Screen shownPage = (Screen) pageArg;
        A.v_2 composer = (A.v_2) composerArg;
        Integer changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(shownPage, "p");
        Modifier modifierRoot = M.k_2.a;
        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.h(modifierRoot, 22);
        MeasurePolicy boxPolicy = r.k_2.d(M.b_2.h);
        long keyHash = composer.T;
        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
        B0_2 localMap = composer.l();
        Modifier materialized = a.a_2.R(composer, paddedModifier);
        k0.w_2 nodeFactory = k0.e_2.b;
        composer.b0();
        if (composer.S_3) {
            composer.k(nodeFactory);
        } else {
            composer.l0();
        }
        k0.d_2 setMeasurePolicy = k0.e_2.e;
        A.b_2.y(composer, setMeasurePolicy, boxPolicy);
        k0.d_2 setLocalMap = k0.e_2.d;
        A.b_2.y(composer, setLocalMap, localMap);
        k0.d_2 setKeyHash = k0.e_2.f;
        if (composer.S_3 || !Intrinsics.areEqual(composer.N(), compositeKey)) {
            k.a_2.h(compositeKey, composer, compositeKey, setKeyHash);
        }
        k0.d_2 setModifier = k0.e_2.c;
        A.b_2.y(composer, setModifier, materialized);
        // pageCases is indexed by ordinal, so every PageKind constant needs an entry. Only mapped
        // value 1 takes the header/main branch; all others take the column branch.
        int pageCase = PageWhenMappings.pageCases[shownPage.ordinal()];
        ViewModelState currentVm = this.vm;
        boolean isVisible = this.visible;
        Function1 clickHandler = this.onClick;
        switch (pageCase) {
            case 1:
                {
                    composer.Y(-169210730);
                    // Read on every composition. A wide screen shows StatusHeader; a narrow one
                    // shows MainSettingsContent, which alone gets variant and clickHandler.
                    boolean wideScreen = SettingsStore.isWideScreen();
                    LocalDateTime currentTime = this.time;
                    if (wideScreen) {
                        composer.Y(-950548065);
                        SettingsScreen.StatusHeader(currentVm, currentTime, isVisible, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Y(-950450973);
                        SettingsScreen.MainSettingsContent(currentVm, currentTime, isVisible, variant, isVisible, clickHandler, composer, 0, 0);
                        composer.p(false);
                    }
                    // Matches Y(-169210730); the inner Y/p pair for the chosen layout is matched
                    // first.
                    composer.p(false);
                    break;
                }
            default:
                {
                    composer.Y(-169200457);
                    // The nested box and column reuse nodeFactory and the setter locals from the
                    // outer box.
                    MeasurePolicy innerBoxPolicy = r.k_2.d(M.b_2.i);
                    long innerKeyHash = composer.T;
                    int innerKey = (int) (innerKeyHash ^ innerKeyHash >>> 32);
                    B0_2 innerLocalMap = composer.l();
                    Modifier innerModifier = a.a_2.R(composer, androidx.compose.foundation.layout.a_2.a);
                    composer.b0();
                    if (composer.S_3) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    A.b_2.y(composer, setMeasurePolicy, innerBoxPolicy);
                    A.b_2.y(composer, setLocalMap, innerLocalMap);
                    if (composer.S_3 || !Intrinsics.areEqual(composer.N(), innerKey)) {
                        k.a_2.h(innerKey, composer, innerKey, setKeyHash);
                    }
                    A.b_2.y(composer, setModifier, innerModifier);
                    // Caps the column width at 480.
                    Modifier columnModifier = androidx.compose.foundation.layout.a_2.q(modifierRoot, 0.0F, 480, 1);
                    r.q_2 columnPolicy = r.p_2.a(r.f_2.b, M.b_2.s, composer, 0);
                    long columnKeyHash = composer.T;
                    int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                    B0_2 columnLocalMap = composer.l();
                    Modifier columnMaterialized = a.a_2.R(composer, columnModifier);
                    composer.b0();
                    if (composer.S_3) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    A.b_2.y(composer, setMeasurePolicy, columnPolicy);
                    A.b_2.y(composer, setLocalMap, columnLocalMap);
                    if (composer.S_3 || !Intrinsics.areEqual(composer.N(), columnKey)) {
                        k.a_2.h(columnKey, composer, columnKey, setKeyHash);
                    }
                    A.b_2.y(composer, setModifier, columnMaterialized);
                    switch (shownPage.ordinal()) {
                        // Ordinal 0 emits nothing but still pairs Y with p(false).
                        case 0:
                            composer.Y(944668234);
                            composer.p(false);
                            break;
                        case 1:
                            composer.Y(944655622);
                            // Only the page equal to this.page receives isVisible; any other shown
                            // page gets false.
                            SettingsScreen.InputSourceList(currentVm, isVisible && this.page == shownPage, this.enabled, clickHandler, composer, 0);
                            composer.p(false);
                            break;
                        case 2:
                            composer.Y(944659729);
                            SettingsScreen.DeviceSettingsList(currentVm, isVisible && this.page == shownPage, composer, 0);
                            composer.p(false);
                            break;
                        case 3:
                            composer.Y(944662941);
                            // AboutSection and AccessibilitySection get isVisible without the page
                            // check.
                            SettingsScreen.AboutSection(currentVm, isVisible, composer, 0);
                            composer.p(false);
                            break;
                        case 4:
                            composer.Y(944665508);
                            SettingsScreen.AccessibilitySection(currentVm, isVisible, clickHandler, composer, 0);
                            composer.p(false);
                            break;
                        // Ordinals above 4 throw NoWhenBranchMatchedException after p(false), so
                        // adding a PageKind constant needs a case here.
                        default:
                            composer.Y(944653888);
                            composer.p(false);
                            throw new NoWhenBranchMatchedException();
                    }
                    // The two p(true) calls match the b0() of the column and of the nested box;
                    // p(false) matches Y(-169200457).
                    composer.p(true);
                    composer.p(true);
                    composer.p(false);
                    break;
                }
        }
        // Matches the outer box's b0().
        composer.p(true);
        return Unit.INSTANCE;
    }
}
