// Stand-in for kotlin.collections.MapsKt.mapOf(pair); the pair comes as core.ComponentPair.
package collections;

import core.ComponentPair;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public class MapOperations {
    public static Map mapOf(ComponentPair pair) {
        return MapsKt.mapOf(new Pair(pair.first, pair.second));
    }
}
