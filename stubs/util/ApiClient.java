// Stand-in for kotlin.ranges.RangesKt.coerceIn under the app's name.
package util;

import kotlin.ranges.RangesKt;

public class ApiClient {
    public static int clamp(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
