// Stand-in for androidx.compose.runtime.Recomposer: its state lock, close cause and state.
package runtime;

public class ShutdownHolder {
    public final Object lock = new Object();
    public Throwable failure;
    public final StateCell state = new StateCell();

    /** The recomposer's state flow: set(expected, value) sets value when expected is null or current. */
    public static final class StateCell {
        public Object value;

        public boolean set(Object expected, Object value) {
            if (expected != null && expected != this.value) {
                return false;
            }
            this.value = value;
            return true;
        }
    }
}
