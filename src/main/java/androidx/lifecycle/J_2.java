package androidx.lifecycle;

/** The lifecycle extension functions the code calls under this name. */
public final class J_2 {
    private J_2() {
    }

    /** {@code owner.lifecycleScope}. */
    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
