// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt under another name: lambdaOf = composableLambda.
package app.composables;

import androidx.compose.runtime.Composer;

public class ComposableLambdas extends R.g_2 {
    public static R.b_2 lambdaOf(Composer composer, int key, Object block) {
        return b(composer, key, block);
    }
}
