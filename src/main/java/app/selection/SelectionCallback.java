package app.selection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 26: a picked list value holds a minute count as text ("90"); it goes on as a number.
 */
public final class SelectionCallback extends Lambda implements Function1 {
    public final Function1 target;

    public SelectionCallback(int kind, Function1 target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        return this.target.invoke(Integer.parseInt((String) value));
    }
}
