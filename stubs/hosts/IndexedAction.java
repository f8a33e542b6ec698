// Stand-in for the ScrollAxisRange lambdas of a Compose host (Compose): plain values, nothing is drawn.
package hosts;

import kotlin.jvm.functions.Function0;

public class IndexedAction implements Function0<Object> {
    private final Host host;
    private final int kind;

    public IndexedAction(Host host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    // Kind 0 reads the host's value, kind 1 its maximum.
    @Override
    public Object invoke() {
        return kind == 0 ? host.value : host.maxValue;
    }
}
