// Stand-in for the Compose pointer-input node that keeps its pending pointer handlers.
package snapshots;

import java.util.ArrayList;

public class ListenerOwner {
    public final ArrayList<Object> registry = new ArrayList<>();
}
