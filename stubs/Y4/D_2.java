// Guava's ImmutableList.Builder (a final class) under its minified name.
package Y4;

import com.google.common.collect.ImmutableList;

public final class D_2 {
    private final ImmutableList.Builder<Object> builder = ImmutableList.builder();

    public D_2 add(Object element) {
        builder.add(element);
        return this;
    }

    /** The minified build. */
    public ImmutableList<Object> f() {
        return builder.build();
    }
}
