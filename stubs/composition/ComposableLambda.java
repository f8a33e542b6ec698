// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under another name.
package composition;

public class ComposableLambda extends R.b_2 {
    public ComposableLambda(int key, boolean tracked, Object block) {
        super(key, block);
    }
}
