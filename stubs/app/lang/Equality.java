// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under the app's name.
package app.lang;

import kotlin.jvm.internal.Intrinsics;

public class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
