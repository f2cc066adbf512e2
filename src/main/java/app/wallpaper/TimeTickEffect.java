/*
 * Runs as the setup body of a DisposableEffect for a clock driven by an ExoPlayer. It records the
 * current elapsed realtime, builds a ClockObserver from that time and the captured states,
 * handler, period and coroutine scope, attaches it to the player, schedules a refresh and returns
 * a ClockDisposable. The same owner, handler and registration state, together with the very
 * observer object added here, go into that disposable.
 */
package app.wallpaper;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function1;

public final class TimeTickEffect implements Function1 {
    public final ExoPlayer owner;
    public final long period;
    public final MutableState timeState;
    public final Context context;
    public final MutableState registrationState;
    public final MutableIntState firstHolder;
    public final MutableIntState secondHolder;
    public final MutableIntState thirdHolder;
    public final Handler handler;
    public final MutableState pendingState;
    public final MutableState tickState;
    public final K.t_2 coroutineScope;

    public TimeTickEffect(ExoPlayer owner, long period, MutableState timeState, Context context, MutableState registrationState,
            MutableIntState firstHolder, MutableIntState secondHolder, MutableIntState thirdHolder, Handler handler, MutableState pendingState,
            MutableState tickState, K.t_2 coroutineScope) {
        this.owner = owner;
        this.period = period;
        this.timeState = timeState;
        this.context = context;
        this.registrationState = registrationState;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.thirdHolder = thirdHolder;
        this.handler = handler;
        this.pendingState = pendingState;
        this.tickState = tickState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object effectScope) {
        ExoPlayer owner = this.owner;
        long period = this.period;
        MutableState timeState = this.timeState;
        Context context = this.context;
        MutableState registrationState = this.registrationState;
        MutableIntState firstHolder = this.firstHolder;
        MutableIntState secondHolder = this.secondHolder;
        MutableIntState thirdHolder = this.thirdHolder;
        Handler handler = this.handler;
        MutableState pendingState = this.pendingState;
        MutableState tickState = this.tickState;
        K.t_2 coroutineScope = this.coroutineScope;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) effectScope, "$this$DisposableEffect");
        // SystemClock.elapsedRealtime counts milliseconds since boot, including deep sleep, so the
        // observer's start time does not move when the wall clock is changed.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ClockObserver observer = new ClockObserver(owner, elapsedRealtime, timeState, context, registrationState,
                firstHolder, secondHolder, thirdHolder, handler, pendingState, tickState, period, coroutineScope);
        // The listener is added before scheduleRefresh is called, so it is already attached when
        // the refresh is scheduled.
        owner.addListener(observer);
        // Starts with 0 and the captured period, sharing tickState and the coroutine scope with
        // the observer built above.
        AppConstants.scheduleRefresh(owner, coroutineScope, tickState, 0, period);
        // A static flag on ResumeDelegate, set only after the listener is added and the refresh is
        // scheduled.
        ResumeDelegate.resumed = true;
        return new ClockDisposable(owner, handler, observer, registrationState);
    }
}
