// Stand-in for kotlin.collections.ArraysKt under R8's minified name: l0 is asList.
package U5;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class k {
    public static <T> List<T> l0(T[] array) {
        return ArraysKt.asList(array);
    }
}
