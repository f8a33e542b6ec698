// Stand-in for records snapshots on a Compose tracker (Compose): plain values, nothing is drawn.
package tracking;

public class Tracker {
    public static void track(TrackerState state, Object snapshot) {
        state.snapshots.add(snapshot);
    }
}
