// Stand-in for a Compose resolver of two packed values (Compose): plain values, nothing is drawn.
package animation;

import kotlin.jvm.functions.Function2;

public class ResolverHolder {
    public final Function2 resolve;

    public ResolverHolder(Function2 resolve) {
        this.resolve = resolve;
    }
}
