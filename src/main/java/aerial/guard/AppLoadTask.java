/*
 * Runs one of several loads that need only the Application, as a coroutine body; the kind number
 * fixed at construction picks which load. invoke makes a fresh copy through create, which carries
 * the same Application and kind onto the new continuation, and then calls invokeSuspend on that
 * copy at once with Unit as the resume value. invokeSuspend checks that resume value and then
 * returns what the chosen loader gives back. Kinds 0 and 4, kinds 1 and 5, and kind 2 and the
 * default branch run the same loads.
 */
package aerial.guard;

import android.app.Application;

import kotlin.coroutines.Continuation;
import diagnostics.KeyConfig;
import diagnostics.KeyMapping;
import diagnostics.KeyNames;
import diagnostics.BrightnessReading;
import results.RuntimeHelpers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Triple;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public final class AppLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read by create and invokeSuspend to choose a branch. create copies it unchanged for 0 to 5
     * and turns any other value into 6, which then takes the default branches.
     */
    public final int kind;
    public final Application application;

    public AppLoadTask(Application application, Continuation continuation, int kind) {
        // The arity 2 matches the two arguments invoke receives, a scope and a continuation.
        super(2, continuation);
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) first;
        Continuation continuation = (Continuation) second;
        switch (kind) {
            case 0:
                // Each case works on a new instance built by create rather than on this one, so
                // this object's fields are only read, never changed.
                return ((AppLoadTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AppLoadTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((AppLoadTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((AppLoadTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((AppLoadTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((AppLoadTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AppLoadTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                return new AppLoadTask(application, continuation, 0);
            case 1:
                return new AppLoadTask(application, continuation, 1);
            case 2:
                return new AppLoadTask(application, continuation, 2);
            case 3:
                return new AppLoadTask(application, continuation, 3);
            case 4:
                return new AppLoadTask(application, continuation, 4);
            case 5:
                return new AppLoadTask(application, continuation, 5);
            default:
                return new AppLoadTask(application, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Application application = this.application;
        switch (kind) {
            case 0:
                // The resume value goes through the failure check before any loading; from invoke
                // it is always Unit.
                RuntimeHelpers.throwOnFailure(result);
                return KeyNames.loadKanji(application);
            case 1:
                RuntimeHelpers.throwOnFailure(result);
                return BrightnessReading.lookup(application, true);
            case 2:
                RuntimeHelpers.throwOnFailure(result);
                return KeyNames.loadKeys(application);
            case 3:
                {
                    RuntimeHelpers.throwOnFailure(result);
                    // Three loads run one after another in this order, config, mapping, then keys,
                    // and come back together in one Triple. A caller therefore gets all three from
                    // a single task. An exception in any load ends the task before the Triple is
                    // built.
                    KeyConfig config = KeyNames.loadConfig(application);
                    KeyMapping mapping = KeyNames.loadMapping(application);
                    ArrayList keys = KeyNames.loadKeys(application);
                    return new Triple(config, mapping, keys);
                }
            case 4:
                RuntimeHelpers.throwOnFailure(result);
                return KeyNames.loadKanji(application);
            case 5:
                RuntimeHelpers.throwOnFailure(result);
                return BrightnessReading.lookup(application, true);
            default:
                RuntimeHelpers.throwOnFailure(result);
                return KeyNames.loadKeys(application);
        }
    }
}
