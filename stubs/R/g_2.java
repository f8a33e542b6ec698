// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (Compose): plain values, nothing is drawn.
package R;

import androidx.compose.runtime.Composer;

public class g_2 {
    public static b_2 b(Composer composer, int key, Object block) {
        return new b_2(key, block);
    }
}
