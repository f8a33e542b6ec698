// Stand-in for kotlin.jvm.internal.Intrinsics under a second minified name: the same members as i6.h, and the real names its callers also use.
package i6;

public class Intrinsics extends h {
    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }

    public static void checkNotNull(Object value) {
        b(value);
    }
}
