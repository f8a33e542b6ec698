// Stand-in for R8's merged Kotlin facade j0.c_2: N is kotlin.LazyKt.lazy, O is CollectionsKt.listOf(element).
package j0;

import T5.j_2;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class c_2 {
    public static j_2 N(Function0 initializer) {
        return new j_2(initializer);
    }

    public static List O(Object element) {
        return CollectionsKt.listOf(element);
    }
}
