// Stand-in for androidx.compose.runtime.CompositionContext: composes content once with a fresh composer.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public class CompositionContext {
    public void compose(Object composition, Function2 content) {
        Composer outer = Composer.active;
        content.invoke(new composer.Composer(), 1);
        // The enclosing composition runs on with its own composer.
        Composer.active = outer;
    }
}
