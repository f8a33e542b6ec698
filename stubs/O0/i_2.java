// Guava's AbstractFuture under androidx.concurrent.futures.AbstractResolvableFuture's minified name.
package O0;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class i_2 extends AbstractFuture<Object> {
    /** The minified set. */
    public boolean k(Object value) {
        return set(value);
    }

    /** The minified setException. */
    public boolean l(Throwable t) {
        return setException(t);
    }
}
