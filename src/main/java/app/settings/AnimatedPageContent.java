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
    public final ViewModelState config;
    public final LocalDateTime date;
    public final boolean today;
    public final SettingsVariant filter;
    public final Function1 onClick;
    /**
     * The page this content was built for; shownPage, passed in on each invoke, may differ from
     * it.
     */
    public final Screen page;
    public final boolean enabled;

    public AnimatedPageContent(Screen page, SettingsVariant filter, ViewModelState config, Function1 onClick, LocalDateTime date,
            boolean today, boolean enabled) {
        this.config = config;
        this.date = date;
        this.today = today;
        this.filter = filter;
        this.onClick = onClick;
        this.page = page;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object p, Object composer, Object f) {
        k.m_2 scope = (k.m_2) animatedContentScope;
        Screen shownPage = (Screen) p;
        A.v_2 configValueGroup = (A.v_2) composer;
        Integer changed = (Integer) f;
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(shownPage, "p");
        Modifier modifierRoot = M.k_2.a;
        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.h(modifierRoot, 22);
        MeasurePolicy boxPolicy = r.k_2.d(M.b_2.h);
        long keyHash = configValueGroup.T;
        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
        B0_2 localMap = configValueGroup.l();
        Modifier materialized = a.a_2.R(configValueGroup, paddedModifier);
        k0.w_2 nodeFactory = k0.e_2.b;
        configValueGroup.b0();
        if (configValueGroup.S_3) {
            configValueGroup.k(nodeFactory);
        } else {
            configValueGroup.l0();
        }
        k0.d_2 setMeasurePolicy = k0.e_2.e;
        A.b_2.y(configValueGroup, setMeasurePolicy, boxPolicy);
        k0.d_2 setLocalMap = k0.e_2.d;
        A.b_2.y(configValueGroup, setLocalMap, localMap);
        k0.d_2 setKeyHash = k0.e_2.f;
        if (configValueGroup.S_3 || !Intrinsics.areEqual(configValueGroup.N(), compositeKey)) {
            k.a_2.h(compositeKey, configValueGroup, compositeKey, setKeyHash);
        }
        k0.d_2 setModifier = k0.e_2.c;
        A.b_2.y(configValueGroup, setModifier, materialized);
        // pageCases is indexed by ordinal, so every PageKind constant needs an entry. Only mapped
        // value 1 takes the header/main branch; all others take the column branch.
        int pageCase = PageWhenMappings.pageCases[shownPage.ordinal()];
        ViewModelState currentConfig = this.config;
        boolean isToday = this.today;
        Function1 clickHandler = this.onClick;
        switch (pageCase) {
            case 1:
                {
                    configValueGroup.Y(-169210730);
                    // Read on every composition. A wide screen shows StatusHeader; a narrow one
                    // shows MainSettingsContent, which alone gets filter and clickHandler.
                    boolean wideScreen = SettingsStore.isWideScreen();
                    LocalDateTime localDateTime = this.date;
                    if (wideScreen) {
                        configValueGroup.Y(-950548065);
                        SettingsScreen.StatusHeader(currentConfig, localDateTime, isToday, configValueGroup, 0);
                        configValueGroup.p(false);
                    } else {
                        configValueGroup.Y(-950450973);
                        SettingsScreen.MainSettingsContent(currentConfig, localDateTime, isToday, filter, isToday, clickHandler, configValueGroup, 0, 0);
                        configValueGroup.p(false);
                    }
                    // Matches Y(-169210730); the inner Y/p pair for the chosen layout is matched
                    // first.
                    configValueGroup.p(false);
                    break;
                }
            default:
                {
                    configValueGroup.Y(-169200457);
                    // The nested box and column reuse nodeFactory and the setter locals from the
                    // outer box.
                    MeasurePolicy innerBoxPolicy = r.k_2.d(M.b_2.i);
                    long innerKeyHash = configValueGroup.T;
                    int innerKey = (int) (innerKeyHash ^ innerKeyHash >>> 32);
                    B0_2 innerLocalMap = configValueGroup.l();
                    Modifier innerModifier = a.a_2.R(configValueGroup, androidx.compose.foundation.layout.a_2.a);
                    configValueGroup.b0();
                    if (configValueGroup.S_3) {
                        configValueGroup.k(nodeFactory);
                    } else {
                        configValueGroup.l0();
                    }
                    A.b_2.y(configValueGroup, setMeasurePolicy, innerBoxPolicy);
                    A.b_2.y(configValueGroup, setLocalMap, innerLocalMap);
                    if (configValueGroup.S_3 || !Intrinsics.areEqual(configValueGroup.N(), innerKey)) {
                        k.a_2.h(innerKey, configValueGroup, innerKey, setKeyHash);
                    }
                    A.b_2.y(configValueGroup, setModifier, innerModifier);
                    // Caps the column width at 480.
                    Modifier columnModifier = androidx.compose.foundation.layout.a_2.q(modifierRoot, 0.0F, 480, 1);
                    r.q_2 columnPolicy = r.p_2.a(r.f_2.b, M.b_2.s, configValueGroup, 0);
                    long columnKeyHash = configValueGroup.T;
                    int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                    B0_2 columnLocalMap = configValueGroup.l();
                    Modifier columnMaterialized = a.a_2.R(configValueGroup, columnModifier);
                    configValueGroup.b0();
                    if (configValueGroup.S_3) {
                        configValueGroup.k(nodeFactory);
                    } else {
                        configValueGroup.l0();
                    }
                    A.b_2.y(configValueGroup, setMeasurePolicy, columnPolicy);
                    A.b_2.y(configValueGroup, setLocalMap, columnLocalMap);
                    if (configValueGroup.S_3 || !Intrinsics.areEqual(configValueGroup.N(), columnKey)) {
                        k.a_2.h(columnKey, configValueGroup, columnKey, setKeyHash);
                    }
                    A.b_2.y(configValueGroup, setModifier, columnMaterialized);
                    switch (shownPage.ordinal()) {
                        // Ordinal 0 emits nothing but still pairs Y with p(false).
                        case 0:
                            configValueGroup.Y(944668234);
                            configValueGroup.p(false);
                            break;
                        case 1:
                            configValueGroup.Y(944655622);
                            // Only the page equal to this.page receives isToday; any other shown
                            // page gets false.
                            SettingsScreen.InputSourceList(currentConfig, isToday && this.page == shownPage, this.enabled, clickHandler, configValueGroup, 0);
                            configValueGroup.p(false);
                            break;
                        case 2:
                            configValueGroup.Y(944659729);
                            SettingsScreen.DeviceSettingsList(currentConfig, isToday && this.page == shownPage, configValueGroup, 0);
                            configValueGroup.p(false);
                            break;
                        case 3:
                            configValueGroup.Y(944662941);
                            // AboutSection and AccessibilitySection get isToday without the page
                            // check.
                            SettingsScreen.AboutSection(currentConfig, isToday, configValueGroup, 0);
                            configValueGroup.p(false);
                            break;
                        case 4:
                            configValueGroup.Y(944665508);
                            SettingsScreen.AccessibilitySection(currentConfig, isToday, clickHandler, configValueGroup, 0);
                            configValueGroup.p(false);
                            break;
                        // Ordinals above 4 throw NoWhenBranchMatchedException after p(false), so
                        // adding a PageKind constant needs a case here.
                        default:
                            configValueGroup.Y(944653888);
                            configValueGroup.p(false);
                            throw new NoWhenBranchMatchedException();
                    }
                    // The two p(true) calls match the b0() of the column and of the nested box;
                    // p(false) matches Y(-169200457).
                    configValueGroup.p(true);
                    configValueGroup.p(true);
                    configValueGroup.p(false);
                    break;
                }
        }
        // Matches the outer box's b0().
        configValueGroup.p(true);
        return Unit.INSTANCE;
    }
}
