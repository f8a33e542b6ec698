// Stand-in for the node factory lambda of a Compose Layout (Compose): plain values, nothing is drawn.
package app.alarm.async;

import kotlin.jvm.functions.Function0;

public class ComposeInit implements Function0<Object> {
    private final Function0<?> factory;
    private final int kind;

    public ComposeInit(Function0<?> factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
