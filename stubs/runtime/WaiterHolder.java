// Stand-in for androidx.compose.runtime.BroadcastFrameClock: the frame awaiters under their lock.
package runtime;

import java.util.ArrayList;

public class WaiterHolder {
    public final Object lock = new Object();
    public ArrayList<Awaiter> awaiters = new ArrayList<>();
}
