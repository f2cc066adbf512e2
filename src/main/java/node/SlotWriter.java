package node;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode's constructor function, as the app declares it. */
public interface SlotWriter extends Function0<Object> {
}
