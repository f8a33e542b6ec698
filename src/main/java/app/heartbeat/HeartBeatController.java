/*
 * Records and drains usage heartbeats for one named store. Each call to triggerHeartBeat queues a
 * task that appends the current user agent with a timestamp. getHeartBeatsAsync queues a task that
 * reads out and clears everything stored. Both tasks run on the given executor and lock this
 * controller, so a drain and a record never interleave.
 */
package app.heartbeat;

import android.content.Context;

import async.AsyncResult;

import device.DeviceState;

import java.util.Set;
import java.util.concurrent.Executor;

import app.reminder.ReminderUtils;

public final class HeartBeatController implements HeartBeatInfo, UserAgentPublisher {
    public final Context context;
    public final Set dependencies;
    public final Executor executor;
    public final F5.b_2 infoProvider;
    public final ComponentFactory storage;

    public HeartBeatController(Context context, String str, Set set, F5.b_2 infoProvider, Executor executor) {
        // A kind-0 factory, so every storage.get() opens a new HeartBeatStorage on the same
        // context and name.
        ComponentFactory storage = new ComponentFactory(context, 0, str);
        this.storage = storage;
        this.dependencies = set;
        this.executor = executor;
        this.infoProvider = infoProvider;
        this.context = context;
    }

    public final AsyncResult getHeartBeatsAsync() {
        // While the user is still locked the store is not read, and the caller gets an
        // already-completed empty string.
        if (!DeviceState.isUserUnlocked(this.context)) {
            return ReminderUtils.completedTask("");
        }
        return ReminderUtils.callAsync(this.executor, new HeartBeatTask(this, 0));
    }

    public final void triggerHeartBeat() {
        // Nothing is recorded when the dependency set is empty or the user is locked; the
        // completed tasks are discarded either way.
        if (this.dependencies.size() <= 0) {
            ReminderUtils.completedTask(null);
        } else if (!DeviceState.isUserUnlocked(this.context)) {
            ReminderUtils.completedTask(null);
        } else {
            ReminderUtils.callAsync(this.executor, new HeartBeatTask(this, 1));
        }
    }
}
