// Stand-in for Play services' Tasks.whenAll counter: completes the combined task once every task has completed.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

public class CountDownCounter implements OnSuccessListener<Object>, OnFailureListener, TaskListener {
    private final Object lock = new Object();
    private final int count;
    private final PendingTask<Object> combined;
    private int done;
    private int failures;
    private Exception lastFailure;

    public CountDownCounter(int count, PendingTask<Object> combined) {
        this.count = count;
        this.combined = combined;
    }

    @Override
    public void onSuccess(Object result) {
        completeOne(null);
    }

    @Override
    public void onFailure(Exception e) {
        completeOne(e);
    }

    @Override
    public void onCanceled() {
        // A canceled task counts here as a success, so the combined result is null; in Play
        // services a cancel with no failures cancels the combined task.
        completeOne(null);
    }

    private void completeOne(Exception failure) {
        synchronized (lock) {
            if (failure != null) {
                failures++;
                lastFailure = failure;
            }
            if (++done < count) {
                return;
            }
        }
        if (failures == 0) {
            combined.setResult(null);
        } else {
            combined.setException(new ExecutionException(failures + " out of " + count + " underlying tasks failed", lastFailure));
        }
    }
}
