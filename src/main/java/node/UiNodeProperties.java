/*
 * Wraps each ComposeUiNode.Companion property that the inlined Layout() emissions read in a
 * UiNodeFactory or UiNodeSetter, all built once when the class initializes.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;

/** The properties of {@code ComposeUiNode.Companion} that the inlined Layout() emissions read. */
public final class UiNodeProperties {
    public static final UiNodeFactory Constructor = new UiNodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final UiNodeSetter SetModifier = new UiNodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final UiNodeSetter SetResolvedCompositionLocals = new UiNodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final UiNodeSetter SetMeasurePolicy = new UiNodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final UiNodeSetter SetCompositeKeyHash = new UiNodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());

    /**
     * Private constructor: the class only holds static fields, so no instance is made outside it.
     */
    private UiNodeProperties() {
    }
}
