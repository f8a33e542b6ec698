// Stand-in for androidx.compose.runtime.CompositionImpl: disposed flag, parent context, write records.
package runtime;

import androidx.compose.runtime.CompositionContext;

public class ChannelHolder {
    public boolean disposed;
    public CompositionContext parent;

    /** Nothing here recomposes, so a write invalidates no scope. */
    public void recordAccess(Object value) {
    }
}
