// Stand-in for kotlin.text.StringsKt under R8's minified name: d is appendElement.
package a;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class a_2 {
    public static void d(Appendable appendable, Object element, Function1 transform) {
        StringsKt.appendElement(appendable, element, transform);
    }
}
