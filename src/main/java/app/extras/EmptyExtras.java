/*
 * An n_2 subclass with one shared INSTANCE built with argument 1.
 */
package app.extras;

import A1.n_2;

public final class EmptyExtras extends n_2 {
    public static final EmptyExtras INSTANCE = new EmptyExtras(1);

    public EmptyExtras(int i) {
        super(i);
    }
}
