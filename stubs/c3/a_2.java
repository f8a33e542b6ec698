// Stand-in for androidx.compose.foundation.layout.SpacerKt, R8-merged with Tasks.forResult (Compose): plain values, nothing is drawn.
package c3;

import androidx.compose.runtime.Composer;
import com.google.android.gms.tasks.Task;

public class a_2 {
    public static void b(Composer composer, V.n_2 modifier) {
    }

    // Tasks.forResult: a task already completed with result.
    public static Task l(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }
}
