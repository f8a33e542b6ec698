// Stand-in for R8 outline helpers of the Compose layout calls (Compose): plain values, nothing is drawn.
package O0;

import androidx.compose.runtime.Composer;

public class a_2 {
    // Sets the composite key hash on the node; the nodes here hold no such state.
    public static void q(int hash, Composer composer, int key, kotlin.jvm.functions.Function2 setter) {
    }

    // Runs the materialized modifier lambda, then opens the content group that the caller closes.
    public static void r(int changed, R.b_2 materializer, Object updater, Composer composer, int key) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    public static String i(String text, int value) {
        return text + value;
    }
}
