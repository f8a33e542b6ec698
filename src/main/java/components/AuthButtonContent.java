/*
 * Draws the auth button's label in the content colour passed in, and serves as the button's
 * content lambda.
 */
package components;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import material.TextComposables;

/** Content of authButton: its label in the button's content color. */
public final class AuthButtonContent extends Lambda implements Function3 {
    public final String label;
    public final long color;

    public AuthButtonContent(String label, long color) {
        super(3);
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        J.n_2 composer2 = (J.n_2) composer;
        // When the changed flags show nothing new and the composer allows skipping, the label is
        // left as it was and not drawn again.
        if ((((Number) changed).intValue() & 81) == 16 && composer2.y()) {
            composer2.K();
        } else {
            TextComposables.text(this.label, null, this.color, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
