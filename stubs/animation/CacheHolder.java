// Stand-in for a Compose cache of packed values by key (Compose): plain values, nothing is drawn.
package animation;

import java.util.LinkedHashMap;

public class CacheHolder {
    public final LinkedHashMap cache = new LinkedHashMap();
}
