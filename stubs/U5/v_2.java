// Stand-in for kotlin.collections.EmptyList under R8's minified name: p is the instance.
package U5;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class v_2 {
    public static final List p = CollectionsKt.emptyList();
}
