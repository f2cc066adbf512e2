package node;

/** ComposeUiNode.Companion: the node constructor and setters an inlined layout uses. */
public final class ComposeSlots {
    private ComposeSlots() {
    }

    public static final SlotWriter constructor = NodeFunctions.CONSTRUCTOR;
    public static final ComposeKeys setMeasurePolicy = NodeFunctions.SET_MEASURE_POLICY;
    public static final ComposeKeys setLocals = NodeFunctions.SET_LOCALS;
    public static final ComposeKeys setKeyHash = NodeFunctions.SET_KEY_HASH;
    public static final ComposeKeys setModifier = NodeFunctions.SET_MODIFIER;
}
