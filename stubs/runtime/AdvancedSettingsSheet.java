// Stand-in for Compose runtime top-level functions under one invented name: set = Updater.set,
// updateChangedFlags, intState/boolState = mutableIntStateOf/mutableStateOf, effect = LaunchedEffect.
package runtime;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import kotlin.jvm.functions.Function2;

public class AdvancedSettingsSheet {
    public static void set(androidx.compose.runtime.Composer composer, Function2 block, Object value) {
        Updater.set(composer, block, value);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static IntState intState(int value) {
        return SnapshotStateKt.mutableIntStateOf(value);
    }

    public static BoolState boolState(Object value) {
        return SnapshotStateKt.mutableStateOf(value);
    }

    /**
     * The changed flags are always passed as 0 here, so the caller's own flags never reach
     * LaunchedEffect.
     */
    public static void effect(androidx.compose.runtime.Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
