package k0;

import androidx.compose.ui.node.ComposeUiNode;

/** {@code ComposeUiNode.Companion}; the emissions only null-check it. */
public final class f_2 {
    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

    private f_2() {
    }
}
