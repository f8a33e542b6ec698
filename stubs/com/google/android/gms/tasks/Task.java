// Stand-in for com.google.android.gms.tasks.Task: completes once with a value or an exception and then calls
// its listeners on their executors.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class Task<T> {
    private final Object lock = new Object();
    private boolean complete;
    public boolean canceled;
    private T result;
    private Exception exception;
    public final ListenerQueue listenerQueue = new ListenerQueue();

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A canceled task without an exception still returns its result here, while Play
            // services' getResult throws CancellationException.
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(T value) {
        synchronized (lock) {
            if (complete) {
                // Throws a plain IllegalStateException, where Play services throws its subclass
                // DuplicateTaskCompletionException.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    public void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        listenerQueue.register(task -> {
            if (task.isSuccessful()) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        notifyListeners();
        return this;
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        listenerQueue.register(task -> {
            if (!task.isSuccessful() && !task.canceled) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
        notifyListeners();
        return this;
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        listenerQueue.register(task -> executor.execute(() -> listener.onComplete(this)));
        notifyListeners();
        return this;
    }

    /** Runs the queued listeners once the task is complete. */
    public void notifyListeners() {
        if (isComplete()) {
            listenerQueue.flush(this);
        }
    }

    /** A listener waiting for the task to complete. */
    public interface Completion {
        void onComplete(Task<?> task);
    }

    public static final class ListenerQueue {
        private final ArrayDeque<Completion> queue = new ArrayDeque<>();

        public void register(Completion completion) {
            synchronized (queue) {
                queue.add(completion);
            }
        }

        void flush(Task<?> task) {
            while (true) {
                Completion next;
                synchronized (queue) {
                    next = queue.poll();
                }
                if (next == null) {
                    return;
                }
                next.onComplete(task);
            }
        }
    }
}
