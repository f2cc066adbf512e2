/*
 * Runs file jobs for one key as coroutine bodies, with the key and kind fixed at construction.
 * Kind 0 deletes the key's package file. Kinds 1, 2 and any kind from 4 up load a bitmap for the
 * key and wrap it in a BitmapHolder, and kind 3 resolves the key through MediaSourceRepository.
 * invoke copies the task through create and runs invokeSuspend on the copy at once with Unit. Kind
 * 0 gives the caller Unit; the other kinds return the job's result.
 */
package aerial.guard;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import graphics.BitmapHolder;
import media.BitmapLoader;
import media.MediaSourceRepository;
import results.RuntimeHelpers;
import kotlinx.coroutines.CoroutineScope;
import storage.PackageFiles;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackageCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final String key;

    public PackageCacheTask(String key, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) first;
        Continuation continuation = (Continuation) second;
        switch (kind) {
            case 0:
                {
                    PackageCacheTask task = (PackageCacheTask) create(scope, continuation);
                    kotlin.Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                return ((PackageCacheTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PackageCacheTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((PackageCacheTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PackageCacheTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                return new PackageCacheTask(key, continuation, 0);
            case 1:
                return new PackageCacheTask(key, continuation, 1);
            case 2:
                return new PackageCacheTask(key, continuation, 2);
            case 3:
                return new PackageCacheTask(key, continuation, 3);
            default:
                // Kinds above 3 are copied as 4, which loads a bitmap just as kinds 1 and 2 do.
                return new PackageCacheTask(key, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        String key = this.key;
        switch (kind) {
            case 0:
                {
                    RuntimeHelpers.throwOnFailure(result);
                    // The boolean from delete is not read, so a file that was already missing
                    // gives the same Unit as one that was deleted.
                    PackageFiles.file(key).delete();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RuntimeHelpers.throwOnFailure(result);
                    Bitmap bitmap = BitmapLoader.loadBitmap(key);
                    return new BitmapHolder(bitmap);
                }
            case 2:
                {
                    RuntimeHelpers.throwOnFailure(result);
                    Bitmap bitmap = BitmapLoader.loadBitmap(key);
                    return new BitmapHolder(bitmap);
                }
            case 3:
                {
                    RuntimeHelpers.throwOnFailure(result);
                    // The repository's locations and fallbacks are read when the job runs, not
                    // when the task is created.
                    return MediaSourceRepository.resolvePath(MediaSourceRepository.locations, MediaSourceRepository.fallbacks, key);
                }
            default:
                {
                    RuntimeHelpers.throwOnFailure(result);
                    Bitmap bitmap = BitmapLoader.loadBitmap(key);
                    return new BitmapHolder(bitmap);
                }
        }
    }
}
