// Stand-in for androidx.compose.runtime.CompositionLocal: a key whose value is its default unless a provider sets it.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public abstract class CompositionLocal<T> {
    private final Function0<T> defaultFactory;

    protected CompositionLocal(Function0<T> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    T defaultValue() {
        return defaultFactory.invoke();
    }

    /** The provided value in the running composition, else the default. */
    @SuppressWarnings("unchecked")
    public T getCurrent() {
        return Composer.active != null ? (T) Composer.active.consume(this) : defaultValue();
    }
}
