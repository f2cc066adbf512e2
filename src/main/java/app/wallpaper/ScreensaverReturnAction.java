package app.wallpaper;

import base.Unit;
import continuation.Continuation;
import coroutine.CoroutineScope;
import diagnostics.AppLog;
import functions.BinaryCallback;
import media.MediaSourceRepository;
import result.ResultKt;
import suspending.SuspendLambda;

/**
 * Coroutine body that, only when both flags are true, takes the pending film from ResumeDelegate
 * and resumes it.
 */
public final class ScreensaverReturnAction extends SuspendLambda implements BinaryCallback {
    public final boolean isScreensaverActive;
    public final boolean isWallpaperPlaying;

    public ScreensaverReturnAction(boolean isScreensaverActive, boolean isWallpaperPlaying, Continuation completion) {
        this.isScreensaverActive = isScreensaverActive;
        this.isWallpaperPlaying = isWallpaperPlaying;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call runs on a fresh copy; invokeSuspend's result is dropped and Unit is returned.
        ScreensaverReturnAction action = (ScreensaverReturnAction) create((Continuation) obj2, scope);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        return new ScreensaverReturnAction(isScreensaverActive, isWallpaperPlaying, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (isScreensaverActive
            && isWallpaperPlaying
        ) {
            PreparedFilm pending = ResumeDelegate.pending;
            if (pending != null) {
                // Cleared before resume, so the film is consumed once even if resume returns
                // false, and a later ScreensaverDisposable finds nothing to resume.
                ResumeDelegate.pending = null;

                if (MediaSourceRepository.INSTANCE.resume(pending.position, pending.prepared, pending.filmName)) {
                    AppLog.d("video wallpaper: back from the screensaver onto its picture (" + pending.filmName + " at " + pending.position + " ms)");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
