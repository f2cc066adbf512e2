/*
 * Exposes the node-construction and property-setting functions of ComposeUiNode's companion as
 * NodeFactory and NodeSetter objects. The functions are fetched once, when the class loads.
 * Factory passes invoke straight to the wrapped constructor. Setter forwards both arguments to the
 * wrapped function and always returns Unit.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion's constructor and setters, each castable to every name the app gives them. */
public final class NodeFunctions {
    /**
     * Only the static fields and nested classes are used, so no instance is made.
     */
    private NodeFunctions() {
    }

    static final Factory CONSTRUCTOR = new Factory(ComposeUiNode.Companion.getConstructor());
    static final Setter SET_MEASURE_POLICY = new Setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    static final Setter SET_LOCALS = new Setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    static final Setter SET_KEY_HASH = new Setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    static final Setter SET_MODIFIER = new Setter(ComposeUiNode.Companion.getSetModifier());

    /** The node constructor. */
    public static final class Factory implements NodeFactory {
        private final Function0<?> factory;

        Factory(Function0<?> factory) {
            this.factory = factory;
        }

        @Override
        public Object invoke() {
            return factory.invoke();
        }
    }

    /** A node property setter: {@code node.property = value}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class Setter implements NodeSetter {
        // A raw type lets invoke pass Object arguments through without generic casts.
        private final Function2 setter;

        Setter(Function2<?, ?, ?> setter) {
            this.setter = setter;
        }

        @Override
        public Unit invoke(Object node, Object value) {
            // Whatever the wrapped setter returns is dropped, and Unit is returned in its place.
            setter.invoke(node, value);
            return Unit.INSTANCE;
        }
    }
}
