/*
 * Exposes the node constructor and four node setters under the field names an inlined layout
 * reads; each field refers to the same object as its NodeFunctions constant.
 */
package node;

/** ComposeUiNode.Companion: the node constructor and setters an inlined layout uses. */
public final class UiNodes {
    private UiNodes() {
    }

    public static final NodeFactory constructor = NodeFunctions.CONSTRUCTOR;
    public static final NodeSetter setMeasurePolicy = NodeFunctions.SET_MEASURE_POLICY;
    public static final NodeSetter setLocals = NodeFunctions.SET_LOCALS;
    public static final NodeSetter setKeyHash = NodeFunctions.SET_KEY_HASH;
    public static final NodeSetter setModifier = NodeFunctions.SET_MODIFIER;
}
