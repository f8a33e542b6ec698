// Stand-in for kotlin.collections.CollectionsKt under R8's minified name (CollectionsKt___CollectionsKt part).
package U5;

import collections.CollectionJoiner;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l {
    public static String C0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionJoiner.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static ArrayList G0(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList H0(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    public static List J0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List M0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set P0(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static Set Q0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List t0(Iterable iterable) {
        return CollectionsKt.drop(iterable, 1);
    }

    public static Object u0(Iterable iterable, int index) {
        return CollectionsKt.elementAt(iterable, index);
    }

    public static Object w0(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object y0(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static Object z0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
