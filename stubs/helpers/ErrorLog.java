// Stand-in for R8 outline helpers of the Compose layout calls (Compose): plain values, nothing is drawn.
package helpers;

import androidx.compose.runtime.Composer;

public class ErrorLog extends O0.a_2 {
    public static void reconcileKey(int hash, Composer composer, int key, kotlin.jvm.functions.Function2 setter) {
        q(hash, composer, key, setter);
    }

    public static void invokeBlock(int changed, R.b_2 content, Object updater, Composer composer, int key) {
        r(changed, content, updater, composer, key);
    }
}
