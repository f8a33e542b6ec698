// Stand-in for kotlin.collections.CollectionsKt under R8's minified name (CollectionsKt__CollectionsKt part).
package U5;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static int j0(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> List<T> k0(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> ArrayList<T> l0(T[] elements) {
        return (ArrayList<T>) CollectionsKt.mutableListOf(elements);
    }

    public static void m0() {
        CollectionsKt.throwCountOverflow();
    }
}
