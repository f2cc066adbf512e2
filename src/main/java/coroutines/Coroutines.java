package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines.BuildersKt.launch$default as the app calls it (see coroutines.CoroutineLaunch): mask 1 keeps a
 * given start, which is not passed here; the call with mask 1 launched UNDISPATCHED.
 */
public final class Coroutines {
    private Coroutines() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return coroutines.CoroutineLaunch.launch(scope, context, block, mask);
    }
}
