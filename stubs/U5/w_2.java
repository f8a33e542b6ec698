// Stand-in for kotlin.collections.EmptyMap under R8's minified name: p is the instance.
package U5;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class w_2 {
    public static final Map p = MapsKt.emptyMap();
}
