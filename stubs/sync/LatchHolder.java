// Stand-in for Play services' Tasks.await listener: opens its latch when the task succeeds, fails or is canceled.
package sync;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

import tasks.TaskListener;

public class LatchHolder implements OnSuccessListener<Object>, OnFailureListener, TaskListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    /** The int is R8's merged-constructor tag. */
    public LatchHolder(int kind) {
    }

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
