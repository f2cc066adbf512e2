package nodes;

/** ComposeUiNode.Companion: the node constructor and setters an inlined layout uses. */
public final class ComposeSlots {
    private ComposeSlots() {
    }

    public static final SlotWriter createNode = (SlotWriter) node.UiNodes.constructor;
    public static final ComposeKeys setMeasurePolicy = (ComposeKeys) node.UiNodes.setMeasurePolicy;
    /** The resolved composition locals. */
    public static final ComposeKeys setScope = (ComposeKeys) node.UiNodes.setLocals;
    /** The composite key hash. */
    public static final ComposeKeys setVersion = (ComposeKeys) node.UiNodes.setKeyHash;
    public static final ComposeKeys setModifier = (ComposeKeys) node.UiNodes.setModifier;
}
