/*
 * Renders one page of the settings panel inside an animated-content transition. It emits a box
 * padded by 22, then either the header or main content for pages that PageWhenMappings maps to 1,
 * or a full-width box holding a column capped at 480 that shows the section chosen by the shown
 * page's ordinal. Each node is emitted by hand: start a reusable node, create or reuse it, then
 * set measure policy, composition locals, composite key hash and modifier. Every start is closed
 * by a matching endNodeOrReplaceGroup, and the captured page is compared with the shown page to
 * decide the visible flag.
 */
package app.settings;

import compose.runtime.LocalMapHolder;

import state.SettingsVariant;
import state.Screen;
import aerial.guard.ViewModelState;

import app.config.ScreenShape;

import java.time.LocalDateTime;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Content of the "cc-page" AnimatedContent for the page being shown. */
public final class SettingsPageContent implements Function4 {
    public final ViewModelState vm;
    public final LocalDateTime time;
    public final boolean visible;
    public final SettingsVariant variant;
    /**
     * Handed to MainSettingsContent, InputSourceList and AccessibilitySection; StatusHeader,
     * DeviceSettingsList and AboutSection never receive it.
     */
    public final Function1 onClick;
    /**
     * The page this content was built for; shownPage, passed in on each invoke, may differ from
     * it.
     */
    public final Screen page;
    /**
     * Reaches only InputSourceList, as its third argument.
     */
    public final boolean enabled;

    /**
     * Arguments come in the order page, variant, vm, onClick, time, visible, enabled, which
     * differs from the field order; SettingsPanelContent calls it in that order.
     */
    public SettingsPageContent(Screen page, SettingsVariant variant, ViewModelState vm, Function1 onClick, LocalDateTime time,
            boolean visible, boolean enabled) {
        this.vm = vm;
        this.time = time;
        this.visible = visible;
        this.variant = variant;
        this.onClick = onClick;
        this.page = page;
        this.enabled = enabled;
    }

    /**
     * Called with the animated-content scope, the page being shown, the composer and changed
     * flags. The changed value is cast but never read, and every child composable below receives 0
     * as its own changed flags.
     */
    @Override
    public final Object invoke(Object animatedContentScope, Object pageArg, Object composerArg, Object changedArg) {
        transitions.AnimatedContentReceiver scope = (transitions.AnimatedContentReceiver) animatedContentScope;
        Screen shownPage = (Screen) pageArg;
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        Integer changed = (Integer) changedArg;
        // Both checks throw before anything is emitted when the scope or the shown page is null.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(shownPage, "p");
        Modifier modifierRoot = Modifier.Companion;
        // The outer box gets the single padding value 22; the inner column's modifier starts again
        // from the bare modifierRoot.
        Modifier paddedModifier = modifiers.DpModifiers.padding(modifierRoot, 22);
        MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopStart);
        long keyHash = composer.compositeKeyHashCode;
        // Folds the 64-bit key hash into an int by XOR of its high and low halves; for example, a
        // hash of 0x0000000100000002 gives 2 ^ 1 = 3.
        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
        // The locals and the materialized modifier are read before the node starts, then attached
        // to it below.
        LocalMapHolder localMap = composer.currentCompositionLocalMap();
        Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, paddedModifier);
        node.UiNodeFactory nodeFactory = node.UiNodeProperties.Constructor;
        // While inserting, as on the first composition, a new node is made from nodeFactory;
        // otherwise the node already at this position is reused.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        node.UiNodeSetter setMeasurePolicy = node.UiNodeProperties.SetMeasurePolicy;
        // These are set only after the node is created or reused, so they apply to this node.
        compose.runtime.ComposeRuntime.set(composer, setMeasurePolicy, boxPolicy);
        node.UiNodeSetter setLocalMap = node.UiNodeProperties.SetResolvedCompositionLocals;
        compose.runtime.ComposeRuntime.set(composer, setLocalMap, localMap);
        node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
        // The key hash is written when inserting or when the remembered value differs from
        // compositeKey; an equal remembered value leaves it as is.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
            compose.InlinedCalls.setCompositeKeyHash(compositeKey, composer, compositeKey, setKeyHash);
        }
        node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
        compose.runtime.ComposeRuntime.set(composer, setModifier, materialized);
        // pageCases is indexed by ordinal, so every PageKind constant needs an entry. Only mapped
        // value 1 takes the header/main branch; all others take the column branch.
        int pageCase = PageWhenMappings.pageCases[shownPage.ordinal()];
        // Fields are copied once into locals that both branches read.
        ViewModelState currentVm = this.vm;
        boolean isVisible = this.visible;
        Function1 clickHandler = this.onClick;
        switch (pageCase) {
            case 1:
                {
                    // Each branch and each inner case opens a group with its own fixed key, so the
                    // groups stay distinct from one another.
                    composer.startReplaceGroup(-169210730);
                    // Read on every composition. A wide screen shows StatusHeader; a narrow one
                    // shows MainSettingsContent, which alone gets variant and clickHandler.
                    boolean wideScreen = ScreenShape.isWideScreen();
                    LocalDateTime currentTime = this.time;
                    if (wideScreen) {
                        composer.startReplaceGroup(-950548065);
                        SettingsScreen.StatusHeader(currentVm, currentTime, isVisible, composer, 0);
                        composer.endNodeOrReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-950450973);
                        // isVisible fills both the visible and the active arguments; the trailing
                        // 0 and 0 are the changed and defaults flags.
                        SettingsScreen.MainSettingsContent(currentVm, currentTime, isVisible, variant, isVisible, clickHandler, composer, 0, 0);
                        composer.endNodeOrReplaceGroup(false);
                    }
                    // Matches startReplaceGroup(-169210730); the inner startReplaceGroup/endNodeOrReplaceGroup pair for the chosen layout is matched
                    // first.
                    composer.endNodeOrReplaceGroup(false);
                    break;
                }
            default:
                {
                    // In the column branch, a top-center box filling the width holds a column
                    // whose children stack from the top at the start edge.
                    composer.startReplaceGroup(-169200457);
                    // The nested box and column reuse nodeFactory and the setter locals from the
                    // outer box.
                    MeasurePolicy innerBoxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopCenter);
                    long innerKeyHash = composer.compositeKeyHashCode;
                    // Applies the same fold as the outer key to the key hash at this point.
                    int innerKey = (int) (innerKeyHash ^ innerKeyHash >>> 32);
                    LocalMapHolder innerLocalMap = composer.currentCompositionLocalMap();
                    Modifier innerModifier = compose.ComposedModifiers.materializeModifier(composer, modifiers.DpModifiers.FillMaxWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    compose.runtime.ComposeRuntime.set(composer, setMeasurePolicy, innerBoxPolicy);
                    compose.runtime.ComposeRuntime.set(composer, setLocalMap, innerLocalMap);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), innerKey)) {
                        compose.InlinedCalls.setCompositeKeyHash(innerKey, composer, innerKey, setKeyHash);
                    }
                    compose.runtime.ComposeRuntime.set(composer, setModifier, innerModifier);
                    // Caps the column width at 480.
                    Modifier columnModifier = modifiers.DpModifiers.widthIn(modifierRoot, 0.0F, 480, 1);
                    layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(layout.Arrangements.Top, ui.AlignmentConstants.Start, composer, 0);
                    long columnKeyHash = composer.compositeKeyHashCode;
                    int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                    LocalMapHolder columnLocalMap = composer.currentCompositionLocalMap();
                    Modifier columnMaterialized = compose.ComposedModifiers.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    compose.runtime.ComposeRuntime.set(composer, setMeasurePolicy, columnPolicy);
                    compose.runtime.ComposeRuntime.set(composer, setLocalMap, columnLocalMap);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                        compose.InlinedCalls.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
                    }
                    compose.runtime.ComposeRuntime.set(composer, setModifier, columnMaterialized);
                    // Switches on the raw ordinal, not on pageCases. A page reaches this switch
                    // only when pageCases maps it to 0, so the page PageWhenMappings marks as main
                    // never appears here.
                    switch (shownPage.ordinal()) {
                        // Ordinal 0 emits nothing but still pairs startReplaceGroup with endNodeOrReplaceGroup(false).
                        case 0:
                            composer.startReplaceGroup(944668234);
                            composer.endNodeOrReplaceGroup(false);
                            break;
                        case 1:
                            composer.startReplaceGroup(944655622);
                            // Only the page equal to this.page receives isVisible; any other shown
                            // page gets false.
                            SettingsScreen.InputSourceList(currentVm, isVisible && this.page == shownPage, this.enabled, clickHandler, composer, 0);
                            composer.endNodeOrReplaceGroup(false);
                            break;
                        case 2:
                            composer.startReplaceGroup(944659729);
                            // Uses the same page check: with visible true but this.page different
                            // from shownPage, DeviceSettingsList gets false.
                            SettingsScreen.DeviceSettingsList(currentVm, isVisible && this.page == shownPage, composer, 0);
                            composer.endNodeOrReplaceGroup(false);
                            break;
                        case 3:
                            composer.startReplaceGroup(944662941);
                            // AboutSection and AccessibilitySection get isVisible without the page
                            // check.
                            SettingsScreen.AboutSection(currentVm, isVisible, composer, 0);
                            composer.endNodeOrReplaceGroup(false);
                            break;
                        case 4:
                            composer.startReplaceGroup(944665508);
                            SettingsScreen.AccessibilitySection(currentVm, isVisible, clickHandler, composer, 0);
                            composer.endNodeOrReplaceGroup(false);
                            break;
                        // Ordinals above 4 throw NoWhenBranchMatchedException after endNodeOrReplaceGroup(false), so
                        // adding a PageKind constant needs a case here.
                        default:
                            composer.startReplaceGroup(944653888);
                            composer.endNodeOrReplaceGroup(false);
                            throw new NoWhenBranchMatchedException();
                    }
                    // The two endNodeOrReplaceGroup(true) calls match the startReusableNode() of the column and of the nested box;
                    // endNodeOrReplaceGroup(false) matches startReplaceGroup(-169200457).
                    composer.endNodeOrReplaceGroup(true);
                    composer.endNodeOrReplaceGroup(true);
                    composer.endNodeOrReplaceGroup(false);
                    break;
                }
        }
        // Matches the outer box's startReusableNode().
        composer.endNodeOrReplaceGroup(true);
        return Unit.INSTANCE;
    }
}
