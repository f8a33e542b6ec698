// Stand-in for kotlin.collections.MapsKt under R8's minified name; pairs come as T5.g_2.
package U5;

import T5.g_2;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class z_2 {
    public static int l0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map n0(g_2[] pairs) {
        Map map = new LinkedHashMap(l0(pairs.length));
        for (g_2 pair : pairs) {
            map.put(pair.p, pair.q);
        }
        return map;
    }

    public static Map o0(Map map, g_2 pair) {
        return MapsKt.plus(map, new Pair(pair.p, pair.q));
    }

    public static Map q0(Map map) {
        return MapsKt.toMutableMap(map);
    }
}
