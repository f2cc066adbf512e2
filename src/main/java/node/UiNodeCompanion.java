package node;

import androidx.compose.ui.node.ComposeUiNode;

/** {@code ComposeUiNode.Companion}; the emissions only null-check it. */
public final class UiNodeCompanion {
    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

    private UiNodeCompanion() {
    }
}
