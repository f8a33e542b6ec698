// Stand-in for kotlin.jvm.internal.Intrinsics under another name; i(tail, head) is R8's outlined concatenation head + tail.
package runtime;


public class Intrinsics {
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static String i(String tail, Object head) {
        return head + tail;
    }
}
