/*
 * Supplies the content of the AnimatedVisibility that holds the settings panel. It emits one
 * layout node the way a Column does: it starts a reusable node, creates or reuses it, sets the
 * measure policy, composition locals, key hash and modifier, and closes it at the end. Inside that
 * node an AnimatedContent keyed on the page switches pages, using a remembered AppListMapper as
 * the transition spec. Its content is a remembered composable lambda that wraps a
 * SettingsPageContent built from the seven values this object holds.
 */
package app.settings;

import compose.runtime.LocalMapHolder;

import aerial.guard.AppListMapper;
import state.SettingsVariant;
import state.Screen;
import aerial.guard.ViewModelState;

import app.coroutines.RoundedShapes;
import theme.Palette;

import java.time.LocalDateTime;

import transitions.VisibilityReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

/** Panel shown while visible; it animates between pages with the "cc-page" AnimatedContent. */
public final class SettingsPanelContent implements Function3 {
    /**
     * The page is the target handed to animatedContent and also passed on to SettingsPageContent.
     */
    public final Screen page;
    public final ViewModelState vm;
    public final LocalDateTime time;
    /**
     * The visible and enabled flags are not read here; they are forwarded to the page content.
     */
    public final boolean visible;
    public final SettingsVariant variant;
    public final Function1 onClick;
    public final boolean enabled;

    /**
     * Parameter order differs from field order: variant comes second and onClick fourth, so callers
     * must follow this signature.
     */
    public SettingsPanelContent(Screen page, SettingsVariant variant, ViewModelState vm, Function1 onClick, LocalDateTime time,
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
        VisibilityReceiver scope = (VisibilityReceiver) animatedVisibilityScope;
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        ((Integer) changedArg).intValue();
        // Throws on a null scope, before any node is started.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        // 24 is used as the left and right inset and as the value passed with Palette.panel to
        // RoundedShapes.background, so changing it changes both.
        float padding = 24;
        // Padding comes first in the chain (start 24, top 88, end 24, bottom 0), then full width
        // capped at SettingsScreen.MAX_CONTENT_WIDTH, then consumeTaps and the panel background.
        // Because the padding wraps everything after it, the insets lie outside the painted panel
        // and the cap limits the painted width only.
        Modifier panelModifier = RoundedShapes.background(compose.PressHelpers.consumeTaps(modifiers.DpModifiers.widthIn(modifiers.DpModifiers.paddingMasked(Modifier.Companion,
                padding, 88, padding, 0.0F, 8).then(modifiers.DpModifiers.FillMaxWidth), 0.0F, SettingsScreen.MAX_CONTENT_WIDTH, 1)),
                Palette.panel, padding);
        // Children stack from the top and align to the start edge.
        layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(layout.Arrangements.Top, ui.AlignmentConstants.Start, composer, 0);
        long keyHash = composer.compositeKeyHashCode;
        // Folds the 64-bit key hash into an int by XORing its high and low 32 bits.
        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
        LocalMapHolder localMap = composer.currentCompositionLocalMap();
        Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, panelModifier);
        node.UiNodeFactory nodeFactory = node.UiNodeProperties.Constructor;
        composer.startReusableNode();
        // On first composition a new node is created; on recomposition the existing one is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, columnPolicy);
        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, localMap);
        node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
        // The hash is written when inserting or when the remembered value differs from the folded
        // key, so recompositions that leave the key unchanged skip the write.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
            compose.InlinedCalls.setCompositeKeyHash(compositeKey, composer, compositeKey, setKeyHash);
        }
        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
        // Built only when rememberedValue() returns compose.runtime.EmptySlotHolder.Empty, with no key, so one AppListMapper transition spec
        // is kept across recompositions.
        Object remembered = composer.rememberedValue();
        if (remembered == compose.runtime.EmptySlotHolder.Empty) {
            remembered = new AppListMapper(25);
            composer.updateRememberedValue(remembered);
        }
        Function1 transitionSpec = (Function1) remembered;
        // Fields are copied into locals so that the SettingsPageContent built below captures the
        // current values.
        Screen page = this.page;
        SettingsVariant currentVariant = this.variant;
        ViewModelState currentVm = this.vm;
        Function1 clickHandler = this.onClick;
        LocalDateTime currentTime = this.time;
        boolean isVisible = this.visible;
        boolean isEnabled = this.enabled;
        // Each call builds a new SettingsPageContent from the copied locals and hands it to
        // rememberComposableLambda under a fixed key. "cc-page" is the label given to the
        // animation.
        animation.AnimatedContents.animatedContent(page, null, transitionSpec, null, "cc-page", null,
                lambdas.RememberedLambdas.rememberComposableLambda(-1588259197, new SettingsPageContent(page, currentVariant, currentVm, clickHandler, currentTime, isVisible, isEnabled), composer),
                composer, 1597824, 42);
        // Matches the startReusableNode() above.
        composer.endNodeOrReplaceGroup(true);
        // Returns Unit, the result a Function3 content block must give.
        return Unit.INSTANCE;
    }
}
