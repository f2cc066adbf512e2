package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A ComposeUiNode property setter, as the app declares it. */
public interface NodeSetter extends Function2<Object, Object, Unit> {
}
