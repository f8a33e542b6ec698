// Stand-in for com.google.firebase.components.OptionalProvider under its minified name: a provider set later, once.
package g5;

import F5.a_2;
import F5.b_2;

public class o_2 {
    /** The minified NOT_PROVIDED. */
    public static final b_2 d = () -> null;
    /** The minified handler and delegate. */
    public a_2 a;
    public b_2 b;

    public o_2(a_2 handler, b_2 delegate) {
        a = handler;
        b = delegate;
    }
}
