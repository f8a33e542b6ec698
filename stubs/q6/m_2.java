// Stand-in for kotlin.text.StringsKt under R8's minified name (StringsJVM part).
package q6;

import kotlin.text.StringsKt;

public final class m_2 {
    public static boolean j0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String m0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static boolean o0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
