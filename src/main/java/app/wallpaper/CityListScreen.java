/*
 * Composable content, run with an AnimatedVisibility scope, that draws a city picker as a dimmed
 * full-screen box holding a rounded panel. The panel stacks a headline over a row split into two
 * weighted columns. The left column lists every city from CityPicker.cities as chip buttons, and
 * the right column holds a label, a close button wired to onBack and one more action button.
 * Picking a city runs a DeferredAction that launches a lookup in scope with the expanded and
 * selected-city states. Every layout node goes through the same steps: startReusableNode, create
 * or reuse, set policy, locals, key hash and modifier, and a matching endNodeOrReplaceGroup.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.coroutines.RoundedShapes;
import app.coroutines.TapCallbackHandler;
import app.settings.PressableChipContent;
import theme.Typography;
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

public final class CityListScreen implements Function3 {
    /**
     * Called both by a tap on the backdrop and by the close button in the right column.
     */
    public final Function0 onBack;
    /**
     * Attached only to the chip whose CityChoice equals the first entry of CityPicker.cities;
     * every other chip gets null.
     */
    public final FocusRequester scrollState;
    /**
     * Coroutine scope handed to each city's click action; a different scope instance makes those
     * actions be rebuilt.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Holds the selected city's name as a String, and a chip is drawn as selected when its city
     * name equals it.
     */
    public final MutableState selectedCityState;
    /**
     * Boolean state: while true, a caption is added under the city rows; it is also handed to each
     * city's click action.
     */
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
        transitions.VisibilityReceiver animatedScope = (transitions.VisibilityReceiver) scopeArg;
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Read from the static list each time this runs, so the chips match the list's contents at
        // that composition.
        ArrayList cities = CityPicker.cities;
        Alignment.Vertical rowAlignment = ui.AlignmentConstants.Top;
        Alignment.Horizontal columnAlignment = ui.AlignmentConstants.Start;
        // Fails at once with a null-parameter exception if no AnimatedVisibility receiver is
        // passed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        Function0 onBack = this.onBack;
        boolean onBackChanged = composer.changed(onBack);
        Object backdropHandler = composer.rememberedValue();
        compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
        // Remember pattern: the handler is rebuilt only when onBack differs from the last
        // composition or the slot still holds the empty marker on first composition; otherwise the
        // stored instance is reused.
        if (onBackChanged || backdropHandler == empty) {
            backdropHandler = new TapCallbackHandler(onBack, 1);
            composer.updateRememberedValue(backdropHandler);
        }
        // Taps on the dimmed backdrop go to onBack.
        PointerInputEventHandler handler = (PointerInputEventHandler) backdropHandler;
        Modifier fillMaxSize = modifiers.DpModifiers.FillMaxSize;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The backdrop fills the screen, receives pointer input through the remembered handler and
        // is painted black at 0.32 alpha.
        Modifier backdrop = modifiers.FoundationModifiers.background(androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(fillMaxSize, unit, handler), graphics.BoxedColor.withAlpha(0.32F, graphics.BoxedColor.Black));
        // Centres the panel inside the backdrop box.
        MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.Center);
        long boxKey = composer.compositeKeyHashCode;
        // Folds the 64-bit key into an int by XOR of its high and low halves; a key of
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
        compose.runtime.LocalMapHolder boxLocals = composer.currentCompositionLocalMap();
        Modifier boxModifier = compose.ComposedModifiers.materializeModifier(composer, backdrop);
        node.UiNodeFactory nodeFactory = node.UiNodeProperties.Constructor;
        // The node must exist, created or reused, before the measure policy, locals, key hash and
        // modifier are applied to it.
        composer.startReusableNode();
        // When composer.inserting is set, a node is created from the factory. Otherwise the existing
        // node is reused through useNode.
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        node.UiNodeSetter setMeasurePolicy = node.UiNodeProperties.SetMeasurePolicy;
        compose.runtime.ComposeRuntime.set(composer, setMeasurePolicy, boxPolicy);
        node.UiNodeSetter setLocals = node.UiNodeProperties.SetResolvedCompositionLocals;
        compose.runtime.ComposeRuntime.set(composer, setLocals, boxLocals);
        node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
        // The key hash is written only while composer.inserting is set or when it differs from the
        // stored value.
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
            compose.InlinedCalls.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
        compose.runtime.ComposeRuntime.set(composer, setModifier, boxModifier);
        Object panelHandler = composer.rememberedValue();
        // The panel's pointer handler takes no inputs, so it is stored once on first composition
        // and reused after.
        if (panelHandler == empty) {
            panelHandler = TapHandler.INSTANCE;
            composer.updateRememberedValue(panelHandler);
        }
        PointerInputEventHandler consumeHandler = (PointerInputEventHandler) panelHandler;
        Modifier modifier = Modifier.Companion;
        // Width is limited by widthIn with 0 and 900, and the background uses Palette.panelColor
        // with 20 as the shape argument.
        Modifier panel = RoundedShapes.background(modifiers.DpModifiers.widthIn(androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(modifier, unit, consumeHandler), 0.0F, 900, 1),
                Palette.panelColor, 20);
        // Used both as the panel's inner padding and as the gap between the two columns.
        float padding = 24;
        Modifier paddedPanel = modifiers.DpModifiers.padding(panel, padding);
        layout.StartArrangement columnArrangement = layout.Arrangements.Top;
        layout.ColumnPolicy panelPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
        long panelKey = composer.compositeKeyHashCode;
        int panelKeyHash = (int) (panelKey ^ panelKey >>> 32);
        compose.runtime.LocalMapHolder panelLocals = composer.currentCompositionLocalMap();
        Modifier panelModifier = compose.ComposedModifiers.materializeModifier(composer, paddedPanel);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        compose.runtime.ComposeRuntime.set(composer, setMeasurePolicy, panelPolicy);
        compose.runtime.ComposeRuntime.set(composer, setLocals, panelLocals);
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), panelKeyHash)) {
            compose.InlinedCalls.setCompositeKeyHash(panelKeyHash, composer, panelKeyHash, setKeyHash);
        }
        compose.runtime.ComposeRuntime.set(composer, setModifier, panelModifier);
        // The headline comes first, then a 16-unit spacer, then the two-column row.
        ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492945, composer), null, Typography.headline, null, 0, false, 0, 0, composer, 0, 1018);
        compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(modifier, 16));
        // Row children are spaced by 24 and aligned to the top.
        layout.RowPolicy rowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.spacedBy(padding), rowAlignment, composer, 6);
        long rowKey = composer.compositeKeyHashCode;
        int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
        compose.runtime.LocalMapHolder rowLocals = composer.currentCompositionLocalMap();
        Modifier rowModifier = compose.ComposedModifiers.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        compose.runtime.ComposeRuntime.set(composer, setMeasurePolicy, rowPolicy);
        compose.runtime.ComposeRuntime.set(composer, setLocals, rowLocals);
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            compose.InlinedCalls.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        compose.runtime.ComposeRuntime.set(composer, setModifier, rowModifier);
        // Weighted against the right column's 0.85, this column gets 1.15 / 2.0 = 57.5% of the
        // width left after the 24-unit gap.
        Modifier leftColumn = compose.InlinedCalls.rowWeight(1.15F);
        layout.ColumnPolicy leftPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
        long leftKey = composer.compositeKeyHashCode;
        int leftKeyHash = (int) (leftKey ^ leftKey >>> 32);
        compose.runtime.LocalMapHolder leftLocals = composer.currentCompositionLocalMap();
        Modifier leftModifier = compose.ComposedModifiers.materializeModifier(composer, leftColumn);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        compose.runtime.ComposeRuntime.set(composer, setMeasurePolicy, leftPolicy);
        compose.runtime.ComposeRuntime.set(composer, setLocals, leftLocals);
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), leftKeyHash)) {
            compose.InlinedCalls.setCompositeKeyHash(leftKeyHash, composer, leftKeyHash, setKeyHash);
        }
        compose.runtime.ComposeRuntime.set(composer, setModifier, leftModifier);
        ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492941, composer), null, Typography.label, null, 0, false, 0, 0, composer, 0, 1018);
        float spacing = 8;
        compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(modifier, spacing));
        // Replace group around all the city rows, closed by the endNodeOrReplaceGroup(false) after
        // the loop.
        composer.startReplaceGroup(-2018799908);
        // Cities are laid out six to a row.
        ArrayList rows = collections.CollectionFunctions.chunked(cities, 6);
        // For 14 cities the loop runs three times, for rows of 6, 6 and 2; an empty list gives no
        // rows, and the label stays alone.
        int size = rows.size();
        int index = 0;
        while (index < size) {
            Object row = rows.get(index);
            // The index is advanced before the row is laid out, so the loop ends after the last
            // chunk.
            index++;
            Iterable rowCities = (List) row;
            // Each chunk gets its own Row node with 8-unit gaps between chips.
            layout.RowPolicy cityRowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.spacedBy(spacing), rowAlignment, composer, 6);
            long cityRowKey = composer.compositeKeyHashCode;
            int cityRowKeyHash = (int) (cityRowKey ^ cityRowKey >>> 32);
            compose.runtime.LocalMapHolder cityRowLocals = composer.currentCompositionLocalMap();
            Modifier cityRowModifier = compose.ComposedModifiers.materializeModifier(composer, modifier);
            node.UiNodeFactory cityRowFactory = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(cityRowFactory);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, cityRowPolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, cityRowLocals);
            node.UiNodeSetter setCityRowKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), cityRowKeyHash)) {
                compose.InlinedCalls.setCompositeKeyHash(cityRowKeyHash, composer, cityRowKeyHash, setCityRowKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, cityRowModifier);
            composer.startReplaceGroup(-1244548986);
            // Each composer.startReplaceGroup opened in this loop is closed by the composer.endNodeOrReplaceGroup(false) after it. The
            // order must stay matched.
            for (CityChoice city : (Iterable<CityChoice>) rowCities) {
                String name = city.name;
                State selectedCityState = this.selectedCityState;
                // Only names are compared, so two cities with the same name in different provinces
                // both show as selected.
                boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(name, (String) selectedCityState.getValue());
                // equals checks name and province, so the focus requester goes to the first city
                // and to any exact duplicate of it.
                FocusRequester focus = city.equals(cities.get(0)) ? this.scrollState : null;
                if (!(1.0F > 0.0)) {
                    preconditions.ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Each chip has weight 1 with fill, so chips in a full row share its width
                // equally, and the two chips of a shorter last row each take half.
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                kotlinx.coroutines.CoroutineScope scope = this.scope;
                // The non-short-circuit | makes both changed calls run every time; each one reads
                // and records a slot, and skipping one would shift the slots read after it.
                boolean changed = composer.changedInstance(scope) | composer.changed(city);
                Object onClick = composer.rememberedValue();
                // The click action is rebuilt only when scope or city changes. A new expandedState
                // or selectedCityState instance alone does not rebuild it.
                if (changed || onClick == empty) {
                    onClick = new DeferredAction(scope, city, this.expandedState, selectedCityState, 0);
                    composer.updateRememberedValue(onClick);
                }
                // 1.04 is the scale argument of FocusScaleButton, and the chip content is a
                // remembered composable lambda given the selected flag and the city.
                FocusScaleButtonKt.FocusScaleButton((Function0) onClick, weight, false, focus, 1.04F, null, null,
                        lambdas.RememberedLambdas.rememberComposableLambda(901501754, new PressableChipContent(selected, city, 2), composer), composer, 12607488, 100);
            }
            composer.endNodeOrReplaceGroup(false);
            // Closes this iteration's city Row node, opened by startReusableNode at the top of the
            // loop body.
            composer.endNodeOrReplaceGroup(true);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(modifier, spacing));
        }
        // Closes the replace group opened before the loop.
        composer.endNodeOrReplaceGroup(false);
        // Each branch opens its own keyed group. The single endNodeOrReplaceGroup(false) below closes whichever one
        // ran.
        if ((java.lang.Boolean) this.expandedState.getValue()) {
            composer.startReplaceGroup(-2018733676);
            // The caption is composed only while expandedState holds true.
            ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492940, composer), null, Typography.caption, null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.startReplaceGroup(1836591032);
        }
        composer.endNodeOrReplaceGroup(false);
        // Closes the left column node, so the right column becomes the row's second child.
        composer.endNodeOrReplaceGroup(true);
        // Takes the remaining 0.85 share of the row's weight.
        Modifier rightColumn = compose.InlinedCalls.rowWeight(0.85F);
        layout.ColumnPolicy rightPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(layout.Arrangements.Top, columnAlignment, composer, 0);
        long rightKey = composer.compositeKeyHashCode;
        int rightKeyHash = (int) (rightKey ^ rightKey >>> 32);
        compose.runtime.LocalMapHolder rightLocals = composer.currentCompositionLocalMap();
        Modifier rightModifier = compose.ComposedModifiers.materializeModifier(composer, rightColumn);
        node.UiNodeFactory rightFactory = node.UiNodeProperties.Constructor;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(rightFactory);
        } else {
            composer.useNode();
        }
        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, rightPolicy);
        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, rightLocals);
        node.UiNodeSetter setRightKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rightKeyHash)) {
            compose.InlinedCalls.setCompositeKeyHash(rightKeyHash, composer, rightKeyHash, setRightKeyHash);
        }
        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, rightModifier);
        ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492943, composer), null, Typography.label, null, 0, false, 0, 0, composer, 0, 1018);
        compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(modifier, spacing));
        Object closeKeyHandler = composer.rememberedValue();
        // CloseButtonHandler is one shared instance, stored on first composition and passed as the
        // close button's Function1 argument.
        if (closeKeyHandler == empty) {
            closeKeyHandler = CloseButtonHandler.INSTANCE;
            composer.updateRememberedValue(closeKeyHandler);
        }
        // The close button calls onBack directly, like a tap on the backdrop.
        FocusScaleButtonKt.FocusScaleButton(onBack, null, false, null, 1.02F, (Function1) closeKeyHandler, null, PickerButtonContents.closeButtonContent, composer, 12804096, 78);
        compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(modifier, 12));
        Object action = composer.rememberedValue();
        // ActionThunk(0) is created only on first composition and kept for later ones.
        if (action == empty) {
            action = new ActionThunk(0);
            composer.updateRememberedValue(action);
        }
        FocusScaleButtonKt.FocusScaleButton((Function0) action, null, false, null, 1.04F, null, null, PickerButtonContents.actionButtonContent, composer, 12607494, 110);
        // These four calls match the startReusableNode calls still open: the right column, the row, the panel and
        // the backdrop box. They must stay in that order.
        composer.endNodeOrReplaceGroup(true);
        composer.endNodeOrReplaceGroup(true);
        composer.endNodeOrReplaceGroup(true);
        composer.endNodeOrReplaceGroup(true);
        // Unit is the result of this composable lambda.
        return unit;
    }
}
