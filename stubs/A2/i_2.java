// Stand-in for media3's merged ListenerSet.Event lambda under its minified name: video disabled, which no listener
// here handles.
package A2;

public final class i_2 implements L1.i_2 {
    public final Q1.a_2 eventTime;
    public final P1.f_2 counters;

    /** The int is R8's merged-constructor tag. */
    public i_2(Q1.a_2 eventTime, P1.f_2 counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public void c(Object listener) {
    }
}
