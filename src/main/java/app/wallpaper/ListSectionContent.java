/*
 * The content shown inside an AnimatedVisibility. It emits a full-size box with a scrim that
 * centres a padded panel column. The panel holds a headline, a subtitle that depends on whether
 * items is empty, and a weighted, scrollable column of items laid out in rows of four focus cards.
 * Each card's click passes its AppInfo to itemClickHandler, and the first card of the first row
 * receives initialFocus. Layout nodes are emitted by hand: each one is opened, created or reused,
 * given its measure policy, locals, key hash and modifier, and closed after its children.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

import app.aerial.ComposeNodes;
import app.aerial.ComposeValue;
import app.aerial.Composer;
import app.aerial.ComposerEmpty;
import app.coroutines.PanelStyle;
import app.aerial.AppInfo;
import kotlin.Unit;
import collections.CollectionFunctions;
import compose.ModifierMaterializer;
import components.AppsLibrary;
import content.CardContent;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.collections.CollectionsKt;
import graphics.BoxedColor;
import graphics.ColorValue;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambdas;
import layout.Arrangement;
import layout.BoxPolicies;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNodes;
import preconditions.Preconditions;
import androidx.compose.ui.text.TextStyle;
import text.TextHelper;
import theme.Icons;
import androidx.compose.animation.AnimatedVisibilityScope;
import animation.AnimatedVisibilityOps;
import ui.Alignment;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.Padding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ListSectionContent implements Function3 {
    public final Function0 modifierProvider;
    public final List items;
    public final Function1 itemClickHandler;
    public final FocusRequester initialFocus;

    public ListSectionContent(
        Function0 modifierProvider,
        List items,
        Function1 itemClickHandler,
        FocusRequester initialFocus
    ) {
        this.modifierProvider = modifierProvider;
        this.items = items;
        this.itemClickHandler = itemClickHandler;
        this.initialFocus = initialFocus;
    }

    /**
     * obj is the AnimatedVisibilityScope receiver and obj2 the Composer; obj3 is not read. Every
     * startReusableNode and startGroup opened here is closed at the end in reverse order.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        // Fills the whole size, attaches modifierProvider, and paints the scrim colour at 35%
        // alpha behind the content.
        Modifier background = modifiers.FoundationModifiers.background(
            AppsLibrary.withHandler(modifiers.DpModifiers.FillMaxSize, this.modifierProvider),
            BoxedColor.withAlpha(0.35f, ColorValue.scrimColor)
        );
        MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignment.center);
        long boxKeyHash = composer.compoundKeyHash;
        // Folds the 64-bit compound key hash into an int by XORing its two halves; for example
        // 0x0000000100000002 becomes 1 ^ 2 = 3.
        int boxHash = (int) (boxKeyHash ^ (boxKeyHash >>> 32));
        ComposeValue boxLocals = composer.currentLocals();
        Modifier boxModifier = ModifierMaterializer.materialize(composer, background);
        NodeFactory constructor = UiNodes.constructor;
        // Opens the outer box node; the final end(true) in this method closes it.
        composer.startReusableNode();
        // On first composition a new node is created; on later passes the existing node in this
        // slot is reused.
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodes.setMeasurePolicy;
        ComposeNodes.update(composer, setMeasurePolicy, boxPolicy);
        NodeSetter setLocals = UiNodes.setLocals;
        ComposeNodes.update(composer, setLocals, boxLocals);
        NodeSetter setKeyHash = UiNodes.setKeyHash;
        // The key hash is written only when inserting or when the stored value differs, which
        // avoids redundant updates.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxHash))) {
            AnimatedVisibilityOps.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
        }
        NodeSetter setModifier = UiNodes.setModifier;
        ComposeNodes.update(composer, setModifier, boxModifier);
        // The panel size is built from a fixed width of 660 and a heightIn bound of 480 on the
        // styled modifier.
        Modifier panelSize = modifiers.DpModifiers.heightIn(
            AppsLibrary.applyStyle(modifiers.DpModifiers.width(660)),
            480
        );
        // The same 28 value is given to PanelStyle.applySpec and to the panel's padding.
        float panelPadding = 28;
        Modifier panel = modifiers.DpModifiers.padding(
            PanelStyle.applySpec(panelSize, panelPadding, 6), panelPadding
        );
        VerticalArrangement top = Arrangement.top;
        HorizontalAlignment start = Alignment.start;
        ColumnMeasurePolicy panelPolicy = ColumnPolicies.columnPolicy(
            top,
            start,
            composer,
            0
        );
        long panelKeyHash = composer.compoundKeyHash;
        int panelHash = (int) (panelKeyHash ^ (panelKeyHash >>> 32));
        ComposeValue panelLocals = composer.currentLocals();
        Modifier panelModifier = ModifierMaterializer.materialize(composer, panel);
        // Opens the panel column node, which is nested inside the box.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeNodes.update(composer, setMeasurePolicy, panelPolicy);
        ComposeNodes.update(composer, setLocals, panelLocals);
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(panelHash))) {
            AnimatedVisibilityOps.applyKeyHash(panelHash, composer, panelHash, setKeyHash);
        }
        ComposeNodes.update(composer, setModifier, panelModifier);
        // The headline is the first child of the panel column.
        TextHelper.Text(
            TextHelper.stringResource(2131492976, composer),
            null,
            Icons.headline,
            null,
            0,
            false,
            0,
            0,
            composer,
            0,
            1018
        );
        List items = this.items;
        // An empty list selects one string resource and a non-empty list selects another; the list
        // column below is still emitted but has no rows when empty.
        String subtitle = TextHelper.stringResource(items.isEmpty() ? 2131492974 : 2131492975, composer);
        TextStyle subtitleStyle = Icons.subtitle;
        Padding base = Padding.INSTANCE;
        // 20 is used for the subtitle's masked padding and again as the horizontal gap between
        // cards in each row.
        float rowSpacing = 20;
        TextHelper.Text(
            subtitle,
            modifiers.DpModifiers.paddingMasked(
                base,
                0f,
                4,
                0f,
                rowSpacing,
                5
            ),
            subtitleStyle,
            null,
            0,
            false,
            0,
            0,
            composer,
            48,
            1016
        );
        // The weight here is the constant 1.0, so this check always passes.
        if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        // Weight 1 gives the list the panel height left over after the two texts, and the
        // remembered scroll state keeps the scroll position across recompositions.
        Modifier weighted = TextHelper.scrollable(
            new LayoutWeightElement(1.0f, false),
            TextHelper.rememberScroll(composer)
        );
        float listPadding = 8;
        Modifier listModifier = modifiers.DpModifiers.padding(weighted, listPadding, listPadding);
        ColumnMeasurePolicy listPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
        long listKeyHash = composer.compoundKeyHash;
        int listHash = (int) (listKeyHash ^ (listKeyHash >>> 32));
        ComposeValue listLocals = composer.currentLocals();
        Modifier listMaterialized = ModifierMaterializer.materialize(composer, listModifier);
        // Opens the list column node, which holds one row node per chunk.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposeNodes.update(composer, setMeasurePolicy, listPolicy);
        ComposeNodes.update(composer, setLocals, listLocals);
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(listHash))) {
            AnimatedVisibilityOps.applyKeyHash(listHash, composer, listHash, setKeyHash);
        }
        ComposeNodes.update(composer, setModifier, listMaterialized);
        // The loop sits inside its own group because the number of rows can change between
        // compositions.
        composer.startGroup(352834358);
        // Splits items into lists of up to four; for example 10 items give rows of 4, 4 and 2, and
        // an empty list gives no rows.
        ArrayList rows = CollectionFunctions.chunked(items, 4);
        int rowIndex = 0;
        for (Object rowObj : rows) {
            int nextRowIndex = rowIndex + 1;
            // Throws only if the counter wraps past Int.MAX_VALUE and turns negative.
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            List row = (List) rowObj;
            SpacedArrangement spacing = Arrangement.spacedBy(rowSpacing);
            Modifier rowPadding = modifiers.DpModifiers.paddingMasked(base, 0.0f, 0.0f, 0.0f, 18, 7);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, Alignment.centerVertically, composer, 6);
            long rowKeyHash = composer.compoundKeyHash;
            int rowHash = (int) (rowKeyHash ^ (rowKeyHash >>> 32));
            ComposeValue rowLocals = composer.currentLocals();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, rowPadding);
            NodeFactory rowConstructor = UiNodes.constructor;
            // Each row is its own node, created or reused in the same way as the containers above.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.update(composer, UiNodes.setMeasurePolicy, rowPolicy);
            ComposeNodes.update(composer, UiNodes.setLocals, rowLocals);
            NodeSetter rowSetKeyHash = UiNodes.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
                AnimatedVisibilityOps.applyKeyHash(rowHash, composer, rowHash, rowSetKeyHash);
            }
            ComposeNodes.update(composer, UiNodes.setModifier, rowModifier);
            // Opens a group around the items of this row, so the row can have fewer than four
            // cards.
            composer.startGroup(1740713502);
            int itemIndex = 0;
            for (Object itemObj : row) {
                int nextItemIndex = itemIndex + 1;
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AppInfo appInfo = (AppInfo) itemObj;
                Function1 clickHandler = this.itemClickHandler;
                // The click lambda is rebuilt only when the handler or the item instance changes,
                // so an unchanged card keeps the same onClick.
                boolean changed = composer.changed(clickHandler) | composer.changedInstance(appInfo);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == ComposerEmpty.EMPTY) {
                    onClick = new ActionClickLambda(clickHandler, appInfo, 10);
                    composer.updateRememberedValue(onClick);
                }
                AppsLibrary.focusCard(
                    (Function0) onClick,
                    null,
                    false,
                    (rowIndex == 0 && itemIndex == 0) ? this.initialFocus : null,
                    1.1f,
                    null,
                    null,
                    ComposableLambdas.composableLambda(1109530, new CardContent(1, appInfo), composer),
                    composer,
                    12607488,
                    102
                );
                itemIndex = nextItemIndex;
            }
            // Closes this row's item group, then the row node.
            composer.end(false);
            composer.end(true);
            rowIndex = nextRowIndex;
        }
        // Closes the loop group, then the list, panel and box nodes, in the reverse of the order
        // they were opened.
        composer.end(false);
        composer.end(true);
        composer.end(true);
        composer.end(true);
        return Unit.INSTANCE;
    }
}
