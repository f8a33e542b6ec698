// Stand-in for androidx.work.WorkManager: runs enqueued workers for real off the main thread, keeps unique names
// (policies numbered as the callers pass them) and reports each request's WorkInfo.
package androidx.work;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.magic.util.WorkRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Unlike AndroidX, getInstance builds a new object on each call, but all of them share the static
 * maps. Work runs one worker at a time on a single thread rather than in parallel, and nothing
 * survives a process restart.
 */
public class WorkManager {
    public static final int REPLACE = 1, KEEP = 2, APPEND = 3, APPEND_OR_REPLACE = 4;
    /** Runs enqueued work; a test may set it to Runnable::run to run work on the calling thread. */
    public static Executor executor = Executors.newSingleThreadExecutor(WorkManager::daemon);
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(WorkManager::daemon);
    private static final Map<String, Chain> unique = new HashMap<>();
    private static final Map<UUID, Integer> states = new HashMap<>();
    private static final Map<UUID, MutableLiveData<WorkInfo>> infos = new HashMap<>();

    final Context context;

    protected WorkManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static WorkManager getInstance(Context context) {
        return new WorkManager(context);
    }

    public void enqueueUniqueWork(String name, int policy, WorkRecord request) {
        enqueueUniqueWork(name, policy, Collections.singletonList(request));
    }

    public void enqueueUniqueWork(String name, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        enqueueUniqueWork(name, policy.ordinal() + REPLACE, request);
    }

    /** Runs the requests one after another under one unique name. */
    public void enqueueUniqueWork(String name, int policy, List<? extends WorkRecord> work) {
        Chain chain = new Chain(new ArrayList<>(work));
        synchronized (unique) {
            Chain old = unique.get(name);
            boolean live = old != null && !old.done && !old.cancelled;
            if (live && policy == KEEP) {
                return;
            }
            // APPEND here starts the new chain at once beside the live one, and APPEND_OR_REPLACE
            // cancels live work. AndroidX instead runs appended work after the existing chain.
            if (live && (policy == REPLACE || policy == APPEND_OR_REPLACE)) {
                cancel(old);
            }
            unique.put(name, chain);
        }
        for (int i = 0; i < work.size(); i++) {
            setState(work.get(i).id, i == 0 ? WorkInfo.ENQUEUED : WorkInfo.BLOCKED);
        }
        start(chain, 0);
    }

    /** A periodic request runs once for each enqueue; a live one under the same name is kept. */
    public void enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        enqueueUniqueWork(name, KEEP, request);
    }

    public void cancelUniqueWork(String name) {
        synchronized (unique) {
            Chain chain = unique.remove(name);
            if (chain != null) {
                cancel(chain);
            }
        }
    }

    /** Cancels the unique work that holds this request. */
    public void cancelWorkById(UUID id) {
        synchronized (unique) {
            for (Chain chain : unique.values()) {
                for (WorkRecord request : chain.work) {
                    if (request.id.equals(id)) {
                        // This also cancels the requests ahead of this one in the chain. AndroidX
                        // cancels only this request and the work that depends on it.
                        cancel(chain);
                        return;
                    }
                }
            }
        }
    }

    public LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        synchronized (infos) {
            MutableLiveData<WorkInfo> data = infos.get(id);
            if (data == null) {
                Integer state = states.get(id);
                data = state == null ? new MutableLiveData<>() : new MutableLiveData<>(new WorkInfo(id, state));
                infos.put(id, data);
            }
            return data;
        }
    }

    private void cancel(Chain chain) {
        chain.cancelled = true;
        ListenableWorker worker = chain.worker;
        if (worker != null) {
            worker.stop(1);
        }
        for (WorkRecord request : chain.work) {
            Integer state = states.get(request.id);
            if (state == null || state < WorkInfo.SUCCEEDED || state == WorkInfo.BLOCKED) {
                setState(request.id, WorkInfo.CANCELLED);
            }
        }
    }

    private void start(Chain chain, int index) {
        Runnable step = () -> run(chain, index);
        long delay = chain.work.get(index).workSpec.initialDelay;
        if (delay > 0) {
            timer.schedule(() -> executor.execute(step), delay, TimeUnit.MILLISECONDS);
        } else {
            executor.execute(step);
        }
    }

    private void run(Chain chain, int index) {
        WorkRecord request = chain.work.get(index);
        if (chain.cancelled) {
            return;
        }
        setState(request.id, WorkInfo.RUNNING);
        ListenableWorker.Result result;
        try {
            ListenableWorker worker = (ListenableWorker) Class.forName(request.workSpec.workerClassName)
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(request.id, request.workSpec.input));
            chain.worker = worker;
            result = worker.startWork().get();
        } catch (Throwable t) {
            Log.w("WM-WorkManager", "Work " + request.workSpec.workerClassName + " failed", t);
            result = new ListenableWorker.Result.Failure();
        }
        chain.worker = null;
        // A chain cancelled mid-run drops the worker's result, but the worker is not interrupted,
        // since stop only records a reason.
        if (chain.cancelled) {
            return;
        }
        if (result instanceof ListenableWorker.Result.Retry) {
            // Exponential backoff from 30 s, as WorkManager's default.
            int attempt = request.workSpec.runAttemptCount++;
            setState(request.id, WorkInfo.ENQUEUED);
            long backoff = Math.min(30_000L << Math.min(attempt, 20), TimeUnit.HOURS.toMillis(5));
            timer.schedule(() -> executor.execute(() -> run(chain, index)), backoff, TimeUnit.MILLISECONDS);
        } else if (result instanceof ListenableWorker.Result.Success) {
            setState(request.id, WorkInfo.SUCCEEDED);
            if (index + 1 < chain.work.size()) {
                setState(chain.work.get(index + 1).id, WorkInfo.ENQUEUED);
                start(chain, index + 1);
            } else {
                chain.done = true;
            }
        } else {
            for (int i = index; i < chain.work.size(); i++) {
                setState(chain.work.get(i).id, WorkInfo.FAILED);
            }
            chain.done = true;
        }
    }

    private static void setState(UUID id, int state) {
        synchronized (infos) {
            states.put(id, state);
            MutableLiveData<WorkInfo> data = infos.get(id);
            if (data != null) {
                data.postValue(new WorkInfo(id, state));
            }
        }
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    }

    private static final class Chain {
        final List<WorkRecord> work;
        volatile boolean cancelled;
        volatile boolean done;
        volatile ListenableWorker worker;

        Chain(List<WorkRecord> work) {
            this.work = work;
        }
    }
}
