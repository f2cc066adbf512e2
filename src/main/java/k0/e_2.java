package k0;

import androidx.compose.ui.node.ComposeUiNode;

/** The properties of {@code ComposeUiNode.Companion} that the inlined Layout() emissions read. */
public final class e_2 {
    public static final w_2 b = new w_2(ComposeUiNode.Companion.getConstructor());
    public static final d_2 c = new d_2(ComposeUiNode.Companion.getSetModifier());
    public static final d_2 d = new d_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final d_2 e = new d_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final d_2 f = new d_2(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private e_2() {
    }
}
