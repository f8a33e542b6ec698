/*
 * Packs many small deferred actions into one Runnable type, selected by kind, with inputs held in
 * the untyped target and payload fields that run() casts to whatever each case expects. The cases
 * cover toasts and view fade-outs, media player state updates and listener dispatch, executor
 * wrappers that always signal completion, one-shot value providers, thread priority setup, and
 * alarm service callbacks. A task whose fields do not match its case fails with ClassCastException
 * only when it runs. Any kind above 28, or a negative kind, reaches the default case, which stops
 * an alarm through AlarmAudioService.
 */
package app.entitlement;

import I1.O_2;
import I1.Q_2;
import I1.a0_2;

import J2.w_2;

import L1.B_2;
import L1.m_2;
import L1.s_2;

import P1.A_2;
import P1.G_2;
import P1.W_2;
import P1.Z_2;
import P1.b0_2;
import P1.v_2;
import P1.x_2;
import P1.z_2;

import W1.P_2;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.alarm.ui2.MagicRecorder;
import app.ui.ViewTask;

import com.galradex.aialarm.AlarmAudioService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import d2.y_2;

import app.magic.util.H_2;

import g5.n_2;
import g5.o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m3.l;

import r0.E_2;

public final class BackgroundTask
    implements Runnable
{
    /**
     * Chooses the case in run(). Callers must pair it with target and payload objects of the types
     * that case casts to.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order differs from the three-argument generic constructor: payload comes before
     * target here.
     */
    public BackgroundTask(int kind, Object payload, Object target, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    // kind=28 constructor: (AlarmAudioService, Function0 callback)
    public BackgroundTask(AlarmAudioService service, Function0 callback) {
        this.kind = 28;
        this.target = service;
        // The cast means the callback passed here must be a Kotlin Lambda subclass; otherwise
        // construction fails with ClassCastException.
        this.payload = (Lambda) callback;
    }

    // Generic constructor for other kinds: (Object target, int kind, Object payload)
    public BackgroundTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Delivers a value exactly once. A holder.b still equal to o_2.d means nothing has been
     * provided yet, and any later call throws IllegalStateException.
     */
    private void completeProvider() {
        o_2 holder = (o_2) target;
        F5.b_2 value = (F5.b_2) payload;
        if (holder.b != o_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        } else {
            F5.a_2 callback;
            // The callback is taken and cleared, and the value stored, under the holder's lock.
            // The callback then runs after the lock is released, so it is not called while the
            // lock is held.
            synchronized (holder) {
                callback = holder.a;
                holder.a = null;
                holder.b = value;
            }
            callback.b(value);
        }
    }

    /**
     * If holder.b is still null, the provider is queued in holder.a. Otherwise its value is
     * fetched with get() and added to holder.b at once.
     */
    private void addValue() {
        n_2 holder = (n_2) target;
        F5.b_2 value = (F5.b_2) payload;
        // The null check and the add happen under one lock, so other code that locks the same
        // holder sees them as a single step.
        synchronized (holder) {
            if (holder.b == null) {
                holder.a.add(value);
            } else {
                holder.b.add(value.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    Context ctx = (Context) target;
                    String err = (String) payload;
                    Intrinsics.checkNotNullParameter(ctx, "$ctx");
                    Intrinsics.checkNotNullParameter(err, "$err");
                    Toast.makeText(ctx, err, 1).show();
                    return;
                }
            case 1:
                {
                    View view = (View) target;
                    Activity activity = (Activity) payload;
                    Intrinsics.checkNotNullParameter(activity, "$ctx");
                    // Fades the view out while moving it up 12 dp over 220 ms. On a screen with
                    // density 2.0 the shift is -24 px. ViewTask kind 1 runs when the animation
                    // ends.
                    view.animate()
                        .alpha(0.0f)
                        .translationY(-(12 * activity.getResources().getDisplayMetrics().density))
                        .setDuration(220L)
                        .setInterpolator(new AccelerateInterpolator())
                        .withEndAction(new ViewTask(view, 1))
                        .start();
                    return;
                }
            case 2:
                {
                    int playbackState = (((s_2) target).f());
                    ((Z1.f_2) payload).a(playbackState);
                    return;
                }
            case 3:
                {
                    ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) payload;
                    initializer.getClass();
                    // Both paths build a Handler on the main Looper. API 28 and above obtain it
                    // through M2.f_2.a.
                    Handler handler = (Build.VERSION.SDK_INT >= 28)
                        ? M2.f_2.a(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                    Random random = new Random();
                    // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay is 5000
                    // to 5999 ms. The kind-1 AuthRouteTask then starts its background executor
                    // from the main thread.
                    handler.postDelayed(
                        new AuthRouteTask((Context) target, 1),
                        random.nextInt(Math.max(1000, 1)) + 5000
                    );
                    return;
                }
            case 4:
                {
                    int i = JobInfoSchedulerService.p;
                    JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                    // Passing false tells the platform JobScheduler not to reschedule this job.
                    service.jobFinished((JobParameters) payload, false);
                    return;
                }
            case 5:
                {
                    A_2 player = (A_2) target;
                    w_2 newPlayback = (w_2) payload;
                    // Subtracts newPlayback.b from player.S and stores the result back. The
                    // timeline and position update below runs only when this brings S to exactly
                    // zero; for example, S=2 and b=1 leaves 1 and skips the update.
                    int delta = player.S -= newPlayback.b;
                    // When newPlayback.e is set, its c is kept in T and U is raised. Both are used
                    // when calling H below.
                    if (newPlayback.e) {
                        player.T = newPlayback.c;
                        player.U = true;
                    }
                    if (delta == 0) {
                        Q_2 timeline = ((W_2) newPlayback.f).a;
                        // When m0.a.p() is false and the new timeline.p() is true, n0 and o0 are
                        // reset to -1 and 0.
                        if (!player.m0.a.p() && timeline.p()) {
                            player.n0 = -1;
                            player.o0 = 0L;
                        }
                        if (!timeline.p()) {
                            List windows = Arrays.asList(((b0_2) timeline).h);
                            // The size equality is passed to m_2.g before copying, and windows[i]
                            // then goes into D[i].b index by index. This relies on both lists
                            // lining up one to one.
                            m_2.g(windows.size() == player.D.size());
                            for (int i = 0; i < windows.size(); i++) {
                                ((z_2) player.D.get(i)).b = (Q_2) windows.get(i);
                            }
                        }
                        long limit;
                        boolean limitDefined = true;
                        // limitDefined ends true only when U is set and the new b or d differs
                        // from m0's b and s. In that case limit is d plus the period's e, or just
                        // d when timeline.p() or b.b() is true. Otherwise limit is the constant
                        // -9223372036854775807.
                        if (player.U) {
                            if (((W_2) newPlayback.f).b.equals(player.m0.b)
                                    && ((W_2) newPlayback.f).d == player.m0.s) {
                                limitDefined = false;
                            }
                            if (limitDefined) {
                                if (!timeline.p() && !((W_2) newPlayback.f).b.b()) {
                                    Object id = ((W_2) newPlayback.f).b.a;
                                    O_2 period = player.C;
                                    timeline.g(id, period);
                                    limit = ((W_2) newPlayback.f).d + period.e;
                                } else {
                                    limit = ((W_2) newPlayback.f).d;
                                }
                            } else {
                                limit = -9223372036854775807L;
                            }
                        } else {
                            limitDefined = false;
                            limit = -9223372036854775807L;
                        }
                        // U is cleared before H is called, so the next update starts without the
                        // flag.
                        player.U = false;
                        player.H(
                                (W_2) newPlayback.f,
                                1,
                            limitDefined,
                                player.T,
                                limit,
                                -1
                        );
                    }
                    return;
                }
            case 6:
                {
                    Z_2 playerMessage = (Z_2) payload;
                    G_2 handler = (G_2) target;
                    handler.getClass();
                    try {
                        if (false) {
                            throw (P1.m_2) null;
                        }
                        // The empty synchronized block waits until no other thread holds
                        // playerMessage's monitor before delivery begins.
                        synchronized (playerMessage) {
                        }
                        try {
                            playerMessage.a.d(playerMessage.d, playerMessage.e);
                        } finally {
                            // Placed in finally, so b(true) is called whether or not a.d throws.
                            playerMessage.b(true);
                        }
                        return;
                    } catch (P1.m_2 exception) {
                        m_2.l("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                        throw new RuntimeException(exception);
                    }
                }
            case 7:
                {
                    Runnable runnable = (Runnable) target;
                    Intrinsics.checkNotNullParameter(runnable, "$command");
                    P2.A_2 serialExecutor = (P2.A_2) payload;
                    Intrinsics.checkNotNullParameter(serialExecutor, "this$0");
                    // a() on the executor is in finally, so it is called even when the command
                    // throws, and the exception still propagates afterwards.
                    try {
                        runnable.run();
                    } finally {
                        serialExecutor.a();
                    }
                    return;
                }
            case 8:
                {
                    l cb = (l) target;
                    P1.f_2 eventTime = (P1.f_2) payload;
                    cb.getClass();
                    synchronized (eventTime) {
                    }
                    x_2 listenerSet = (x_2) cb.q;
                    int ignored = B_2.a_3;
                    Q1.f_2 analytics = listenerSet.a.G;
                    analytics.I(analytics.F((W1.z_2) analytics.d.e), 1013, new Q1.b_2(20));
                    return;
                }
            case 9:
                {
                    R1.k state = (R1.k) payload;
                    l dispatcher = ((R1.B_2) ((M5.c_2) target).p).S0;
                    Handler handler = (Handler) dispatcher.p;
                    // With no Handler on the dispatcher, the state is not posted anywhere.
                    if (handler != null) {
                        handler.post(new R1.i_2(dispatcher, state, 2));
                    }
                    return;
                }
            case 10:
                ((L1.d_2) target).a(payload);
                return;
            case 11:
                ((P_2) target).B((y_2) payload);
                return;
            case 12:
                {
                    Typeface typeface = (Typeface) payload;
                    ((a1.b_2) target).i(typeface);
                    return;
                }
            case 13:
                {
                    m3.e_2 dispatcher = (m3.e_2) target;
                    dispatcher.getClass();
                    int ignored = B_2.a_3;
                    A_2 player = ((x_2) dispatcher.r).a;
                    player.getClass();
                    v_2 event = new v_2((a0_2) payload);
                    player.A.e(25, event);
                    return;
                }
            case 14:
                {
                    m3.e_2 dispatcher = (m3.e_2) target;
                    P1.f_2 state2 = (P1.f_2) payload;
                    dispatcher.getClass();
                    synchronized (state2) {
                    }
                    x_2 listenerSet2 = (x_2) dispatcher.r;
                    int ignored = B_2.a_3;
                    Q1.f_2 analytics2 = listenerSet2.a.G;
                    Q1.a_2 eventTime = analytics2.F((W1.z_2) analytics2.d.e);
                    analytics2.I(eventTime, 1020, new A2.i_2(eventTime, state2, 20));
                    return;
                }
            case 15:
                {
                    d.l activity = (d.l) target;
                    d.w_2 runnable = (d.w_2) payload;
                    int ignored = d.l.H;
                    d.f_2 handler = new d.f_2(runnable, activity);
                    activity.p_3.a(handler);
                    return;
                }
            case 16:
                {
                    e3.e_2 manager = (e3.e_2) target;
                    m3.j_2 state = (m3.j_2) payload;
                    // Every service in manager.j gets the state with false while manager.k is
                    // held. Code that changes the list under the same lock cannot interleave with
                    // this loop.
                    synchronized (manager.k) {
                        for (e3.b_2 service : (ArrayList<e3.b_2>) manager.j) {
                            service.b(state, false);
                        }
                    }
                    return;
                }
            case 17:
                {
                    f3.d_2 base = (f3.d_2) target;
                    e3.j_2 job = (e3.j_2) payload;
                    base.b.r(job, 3);
                    return;
                }
            case 18:
                completeProvider();
                return;
            case 19:
                addValue();
                return;
            case 20:
                {
                    h5.a_2 config = (h5.a_2) target;
                    int priority = config.c;
                    // Priority and StrictMode policy are applied to whichever thread runs this
                    // task, before the wrapped Runnable, and neither is restored afterwards. A
                    // null config.d leaves the current policy in place.
                    android.os.Process.setThreadPriority(priority);
                    StrictMode.ThreadPolicy policy = config.d;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    ((Runnable) payload).run();
                    return;
                }
            case 21:
                {
                    Callable callable = (Callable) target;
                    S1.j_2 jobWrapper = (S1.j_2) payload;
                    O0.i_2 future = (h5.g_2) jobWrapper.q;
                    // call() and future.k both sit inside the try, so an Exception from either one
                    // is passed to future.l. An Error is not caught.
                    try {
                        Object result = callable.call();
                        future.k(result);
                    } catch (Exception exception) {
                        future.l(exception);
                        return;
                    }
                    return;
                }
            case 22:
                {
                    Runnable task = (Runnable) payload;
                    P2.A_2 exec = (P2.A_2) target;
                    exec.getClass();
                    try {
                        task.run();
                    } finally {
                        exec.a();
                    }
                    return;
                }
            case 23:
                {
                    // payload's e is read again for each element, so every listener in the list
                    // receives the value current at its turn.
                    for (Object elem : (List) target) {
                        int state = ((k3.e_2) payload).e;
                        ((j3.a_2) elem).a(state);
                    }
                    return;
                }
            case 24:
                {
                    m5.m_2 variableSet = (m5.m_2) target;
                    // Sets the variable named by payload to Boolean.FALSE.
                    variableSet.c((String) payload, Boolean.FALSE);
                    return;
                }
            case 25:
                {
                    UUID patchId = (UUID) payload;
                    String name = patchId.toString();
                    Intrinsics.checkNotNullExpressionValue(name, "id.toString()");
                    H_2.f((e3.r_2) target, name);
                    return;
                }
            case 26:
                {
                    LongSparseArray array = (LongSparseArray) payload;
                    r0.A_2.a((E_2) target, array);
                    return;
                }
            case 27:
                {
                    MagicRecorder recorder = (MagicRecorder) target;
                    Intrinsics.checkNotNullParameter(recorder, "this$0");
                    String message2 = (String) payload;
                    // A null payload falls back to a string resource. Either way the message is
                    // shown on host before recording is cleared and resetState runs.
                    if (message2 == null) {
                        message2 = recorder.activity.getString(2131886575);
                        Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                    }
                    H_2.N(recorder.host, message2);
                    recorder.recording = false;
                    recorder.resetState();
                    return;
                }
            case 28:
                {
                    AlarmAudioService svc = (AlarmAudioService) target;
                    Lambda doneCallback = (Lambda) payload;
                    AlarmAudioService instance = AlarmAudioService.instance;
                    Intrinsics.checkNotNullParameter(svc, "this$0");
                    // busy is cleared before the callback runs, so anything the callback does sees
                    // the service as not busy.
                    svc.busy = false;
                    ((Function0) doneCallback).invoke();
                    return;
                }
            default:
                {
                    AlarmAudioService instance = AlarmAudioService.instance;
                    AlarmAudioService service2 = (AlarmAudioService) target;
                    String reason = (String) payload;
                    Intrinsics.checkNotNullParameter(service2, "this$0");
                    // Passes payload as the reason together with the fixed "dismissed" argument.
                    service2.stopAlarm(reason, "dismissed");
                    return;
                }
        }
    }
}
