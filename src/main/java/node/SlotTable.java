package node;

/** ComposeUiNode: the app reads its Companion only as a null check. */
public final class SlotTable {
    private SlotTable() {
    }

    public static final Object Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
