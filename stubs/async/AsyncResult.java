// Stand-in for com.google.android.gms.tasks.Task under the name the heartbeat controller returns.
package async;

import com.google.android.gms.tasks.Task;

public class AsyncResult<T> extends Task<T> {
}
