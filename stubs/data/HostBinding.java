// Stand-in for the click action of a Compose host (Compose): plain values, nothing is drawn.
package data;

import kotlin.jvm.functions.Function0;

public class HostBinding implements Function0<Object> {
    private final binders.Binder binder;
    private final int kind;
    private final hosts.Host host;

    public HostBinding(binders.Binder binder, int kind, hosts.Host host) {
        this.binder = binder;
        this.kind = kind;
        this.host = host;
    }

    // Nothing is on screen to act on, so the action is not handled.
    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
