// Stand-in for com.google.android.gms.tasks.Task as In-App Review returns it.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewTask<T> extends Task<T> {
    /** The minified addOnCompleteListener, run on the calling thread. */
    public ReviewTask<T> addListener(OnCompleteListener<T> listener) {
        addOnCompleteListener(Runnable::run, listener);
        return this;
    }
}
