package node;

import androidx.compose.ui.node.ComposeUiNode;

/** The properties of {@code ComposeUiNode.Companion} that the inlined Layout() emissions read. */
public final class UiNodeProperties {
    public static final UiNodeFactory b = new UiNodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final UiNodeSetter c = new UiNodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final UiNodeSetter d = new UiNodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final UiNodeSetter e = new UiNodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final UiNodeSetter f = new UiNodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private UiNodeProperties() {
    }
}
