// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt under another name.
package composables;

import androidx.compose.runtime.Composer;

public class ComposableLambdaFactory extends R.g_2 {
    public static R.b_2 composableLambda(Composer composer, int key, Object block) {
        return b(composer, key, block);
    }
}
