/*
 * Wraps a Function0 so that calling it runs the wrapped function for its effects and returns Unit
 * instead of the function's own value.
 */
package account.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DelegatingLambda extends Lambda implements Function0 {
    public final int index;
    public final Function0 delegate;

    /**
     * Arguments arrive as delegate first and index second, the reverse of the field order, so
     * callers must pass the function before the number.
     */
    public DelegatingLambda(Function0 amplitudeProvider, int i) {
        super(0);
        this.index = i;
        delegate = amplitudeProvider;
    }

    /**
     * Every index, out-of-range values included, calls delegate.invoke() once, discards its result
     * and returns Unit.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0 -> {
                delegate.invoke();

                return Unit.INSTANCE;
            }
            case 1 -> {
                delegate.invoke();

                return Unit.INSTANCE;
            }
            case 2 -> {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            case 3 -> {
                delegate.invoke();

                return Unit.INSTANCE;
            }
            case 4 -> {
                delegate.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                delegate.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
