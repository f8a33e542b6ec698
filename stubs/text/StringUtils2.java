// Stand-in for kotlin.text.StringsKt (StringsJVM part) under the app's name.
package text;

import kotlin.text.StringsKt;

public class StringUtils2 {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static String replace(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static boolean matches(String text, String regex) {
        return text.matches(regex);
    }
}
