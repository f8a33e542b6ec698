// Stand-in for R8's merged static facade m3.f_2: kotlin.ranges.RangesKt (C, y0), kotlin.collections.SetsKt (p0)
// and the app's background runner (v0, as api.ApiClient.spawn).
package m3;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;

public final class f_2 {
    public static int C(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static n6.b_2 y0(int start, int endExclusive) {
        return new n6.b_2(start, endExclusive - 1);
    }

    public static <T> Set<T> p0(T[] elements) {
        return SetsKt.setOf(elements);
    }

    public static void v0(String name, Object task) {
        api.ApiClient.runInBackground(name, task);
    }
}
