// Stand-in for kotlin.text.StringsKt (StringNumberConversions part) under the app's name.
package text;

import kotlin.text.StringsKt;

public class NumberParser {
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
