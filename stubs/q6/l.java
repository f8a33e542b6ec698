// Stand-in for kotlin.text.StringsKt under R8's minified name (StringNumberConversions part): g0 is toIntOrNull.
package q6;

import kotlin.text.StringsKt;

public final class l {
    public static Integer g0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
