// Stand-in for a Compose runtime holder of child jobs under a lock.
package runtime;

import java.util.ArrayList;

public class JobCollection {
    public final Object lock = new Object();
    public final ArrayList<Object> jobs = new ArrayList<>();
}
