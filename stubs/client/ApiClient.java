// Stand-in for kotlin.ranges.RangesKt.until under the app's name.
package client;

import ranges.IntRange;

public class ApiClient {
    public static IntRange until(int start, int endExclusive) {
        return new IntRange(start, endExclusive - 1);
    }
}
