// Stand-in for kotlin.jvm.internal.Lambda under R8's minified name.
package i6;

import kotlin.jvm.internal.Lambda;

public abstract class i_2 extends Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
