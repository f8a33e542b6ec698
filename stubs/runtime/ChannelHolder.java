// Stand-in for androidx.compose.runtime.CompositionImpl: disposed flag, parent context, write records.
package runtime;

import androidx.compose.runtime.CompositionContext;

public class ChannelHolder {
    public boolean disposed;
    public CompositionContext parent;

    /** A state here asks its own composition to run again, so a recorded write does nothing more. */
    public void recordAccess(Object value) {
    }
}
