package j3;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda (a lambda class of the given arity). */
public abstract class k_2 extends Lambda {
    public k_2(int arity) {
        super(arity);
    }
}
