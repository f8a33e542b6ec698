// Stand-in for androidx.compose.runtime.internal.ComposableLambda under another name.
package lambdas;

public class ComposeContent extends R.b_2 {
    public ComposeContent(int key, Object block) {
        super(key, block);
    }
}
