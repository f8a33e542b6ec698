// Stand-in for androidx.compose.runtime.RecomposeScopeImpl: block is the restart lambda (updateScope).
package runtime;

import androidx.compose.runtime.RecomposeScopeImpl;

public class ScopeUpdate extends RecomposeScopeImpl {
    public Object block;
}
