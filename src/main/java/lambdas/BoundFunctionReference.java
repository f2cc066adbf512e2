package lambdas;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * kotlin.jvm.internal.FunctionReferenceImpl as the app uses it: the bound receiver is read as field {@code i}, and the
 * constructor carries one more int (always 0 where it is built), which the real class has no use for.
 */
public abstract class BoundFunctionReference extends FunctionReferenceImpl {
    /** The bound receiver (the real class keeps it in its protected field {@code receiver}). */
    public final Object i;

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
        this.i = receiver;
    }
}
