package app.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

public final class TimeTickEffect implements i3.c_2 {
    public final o1.q_2 owner;
    public final long period;
    public final A.l0_2 timeState;
    public final Context context;
    public final A.l0_2 registrationState;
    public final A.s0_2 firstHolder;
    public final A.s0_2 secondHolder;
    public final A.s0_2 thirdHolder;
    public final Handler handler;
    public final A.l0_2 pendingState;
    public final A.l0_2 tickState;
    public final K.t_2 coroutineScope;

    public TimeTickEffect(o1.q_2 owner, long period, A.l0_2 timeState, Context context, A.l0_2 registrationState,
            A.s0_2 firstHolder, A.s0_2 secondHolder, A.s0_2 thirdHolder, Handler handler, A.l0_2 pendingState,
            A.l0_2 tickState, K.t_2 coroutineScope) {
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
    public final Object a(Object effectScope) {
        o1.q_2 owner = this.owner;
        long period = this.period;
        A.l0_2 timeState = this.timeState;
        Context context = this.context;
        A.l0_2 registrationState = this.registrationState;
        A.s0_2 firstHolder = this.firstHolder;
        A.s0_2 secondHolder = this.secondHolder;
        A.s0_2 thirdHolder = this.thirdHolder;
        Handler handler = this.handler;
        A.l0_2 pendingState = this.pendingState;
        A.l0_2 tickState = this.tickState;
        K.t_2 coroutineScope = this.coroutineScope;
        j3.j_2.e((A.S_2) effectScope, "$this$DisposableEffect");
        // The start time comes from elapsedRealtime, which counts since boot and does not move
        // when the wall clock is changed.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ClockObserver observer = new ClockObserver(owner, elapsedRealtime, timeState, context, registrationState,
                firstHolder, secondHolder, thirdHolder, handler, pendingState, tickState, period, coroutineScope);
        ((o1.E_2) owner).t.a(observer);
        AppConstants.scheduleRefresh(owner, coroutineScope, tickState, 0, period);
        // Set every time this effect starts, whatever its earlier value.
        ResumeDelegate.resumed = true;
        return new ClockDisposable(owner, handler, observer, registrationState);
    }
}
