package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The node factory of the inlined Layout() emissions: {@code ComposeUiNode.Companion.getConstructor()}. */
public final class UiNodeFactory implements Function0<ComposeUiNode> {
    private final Function0<ComposeUiNode> factory;

    UiNodeFactory(Function0<ComposeUiNode> factory) {
        this.factory = factory;
    }

    @Override
    public ComposeUiNode invoke() {
        return factory.invoke();
    }
}
