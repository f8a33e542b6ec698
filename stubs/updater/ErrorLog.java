// Stand-in for R8's outlines of the Compose layout code: updateGroupKey sets the key hash on the node,
// updateContent runs the modifier materializer and opens the content group (key 2058660585).
package updater;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class ErrorLog {
    public static void updateGroupKey(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    public static void updateContent(int changed, Function3 materialized, SkippableUpdater updater, Composer composer, int key) {
        materialized.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }
}
