// Stand-in for R8 outline helpers: Compose group ends and a data-class toString end (Compose): plain values, nothing is drawn.
package common;

import androidx.compose.runtime.Composer;

public class BitHasher extends groups.BitHasher {
    public static void actionRow(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        endGroup(composer, first, second, third, fourth);
    }

    public static String finish(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
