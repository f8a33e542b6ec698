// Stand-in for androidx.compose.runtime.Updater: sets a value on the current node when it is new or changed.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public class Updater {
    public static void set(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
