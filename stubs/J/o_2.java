// Stand-in for R8's merge of Compose runtime top-level functions: H = Updater.set, B = mutableStateOf,
// b = CompositionLocalProvider.
package J;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import kotlin.jvm.functions.Function2;

public class o_2 {
    public static void H(Composer composer, Function2 block, Object value) {
        Updater.set(composer, block, value);
    }

    public static W_2 B(Object value) {
        return SnapshotStateKt.mutableStateOf(value);
    }

    public static void b(l0_2[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
