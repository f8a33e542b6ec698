// Stand-in for kotlin.collections.CollectionsKt under R8's minified name: o0 is collectionSizeOrDefault(10).
package U5;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    public static int o0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
