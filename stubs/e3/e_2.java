// Stand-in for androidx.work.impl.Processor under its minified name: its lock and execution listeners.
package e3;

import java.util.ArrayList;

public class e_2 {
    /** The minified lock and outerListeners. */
    public final Object k = new Object();
    public final ArrayList<b_2> j = new ArrayList<>();
}
