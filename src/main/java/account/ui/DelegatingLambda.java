package account.ui;

import functions.AmplitudeProvider;
import runtime.MutableRef;
import base.Unit;

public final class DelegatingLambda extends MutableRef implements AmplitudeProvider {
    public final int index;
    public final AmplitudeProvider delegate;

    /**
     * The provider comes first and the index second, the reverse of the field order.
     */
    public DelegatingLambda(AmplitudeProvider amplitudeProvider, int i) {
        super(0);
        this.index = i;
        delegate = amplitudeProvider;
    }

    /**
     * Every index, out-of-range values included, calls delegate.get() once, discards its result
     * and returns Unit.
     */
    @Override
    public final Object get() {
        switch (index) {
            case 0 -> {
                delegate.get();

                return Unit.INSTANCE;
            }
            case 1 -> {
                delegate.get();

                return Unit.INSTANCE;
            }
            case 2 -> {
                delegate.get();
                return Unit.INSTANCE;
            }
            case 3 -> {
                delegate.get();

                return Unit.INSTANCE;
            }
            case 4 -> {
                delegate.get();
                return Unit.INSTANCE;
            }
            default -> {
                delegate.get();
                return Unit.INSTANCE;
            }
        }
    }
}
