package lambdas;

/** Slot-state update kind 29: the slot takes the given state as it is. */
public final class IndexedLambda implements h6.c_2 {
    private final Object value;

    public IndexedLambda(int kind, Object value) {
        this.value = value;
    }

    @Override
    public Object c(Object current) {
        return value;
    }
}
