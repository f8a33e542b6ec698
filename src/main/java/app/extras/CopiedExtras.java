/*
 * Builds an n_2 whose map starts with every entry from another n_2's LinkedHashMap. The int
 * constructor starts from EmptyExtras.INSTANCE instead.
 */
package app.extras;

import A1.n_2;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CopiedExtras extends n_2 {
    public CopiedExtras(n_2 initialExtras) {
        super(1);
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        ((LinkedHashMap) this.p).putAll((LinkedHashMap) initialExtras.p);
    }

    public CopiedExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }
}
