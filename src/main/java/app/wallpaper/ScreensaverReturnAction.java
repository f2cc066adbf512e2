/*
 * ScreensaverHandoff.saved is the same static entry that ScreensaverDisposable reads; each of them
 * clears it when taking it, so whichever runs first gets the film and the other finds null. For
 * each run, invoke calls create to make a fresh instance with copied flags, then calls
 * invokeSuspend, which finishes without suspending.
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import diagnostics.AppLog;
import media.MediaSourceRepository;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that, only when both flags are true, takes the pending film from ScreensaverHandoff
 * and resumes it.
 */
public final class ScreensaverReturnAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isScreensaverActive;
    public final boolean isWallpaperPlaying;

    public ScreensaverReturnAction(boolean isScreensaverActive, boolean isWallpaperPlaying, Continuation completion) {
        super(2, completion);
        this.isScreensaverActive = isScreensaverActive;
        this.isWallpaperPlaying = isWallpaperPlaying;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // create copies only the two flags; the scope is not kept.
        ScreensaverReturnAction action = (ScreensaverReturnAction) create(scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ScreensaverReturnAction(isScreensaverActive, isWallpaperPlaying, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in carries a failure.
        ResultKt.throwOnFailure(result);
        if (isScreensaverActive
            && isWallpaperPlaying
        ) {
            ScreensaverHandoff.Saved pending = ScreensaverHandoff.saved;
            if (pending != null) {
                // Cleared before the resume attempt, so a failed resume does not leave the entry
                // for a second try.
                ScreensaverHandoff.saved = null;

                // The log line is written only when resume returns true.
                if (MediaSourceRepository.INSTANCE.resume(pending.getPositionMs(), pending.getSource(), pending.getMediaId())) {
                    AppLog.d("video wallpaper: back from the screensaver onto its picture (" + pending.getMediaId() + " at " + pending.getPositionMs() + " ms)");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
