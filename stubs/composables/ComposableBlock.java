// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under another name.
package composables;

public class ComposableBlock extends R.b_2 {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, block);
    }
}
