// Stand-in for a Compose semantics value of two actions (Compose): plain values, nothing is drawn.
package properties;

public class ActionPair {
    public final hosts.IndexedAction first;
    public final hosts.IndexedAction second;

    public ActionPair(hosts.IndexedAction first, hosts.IndexedAction second) {
        this.first = first;
        this.second = second;
    }
}
