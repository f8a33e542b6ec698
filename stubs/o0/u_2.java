// Stand-in for androidx.compose.ui.layout.MeasurePolicy (Compose): plain values, nothing is drawn.
package o0;

public class u_2 implements measure.MeasurePolicy {
    public final String layout;
    public final Object main;
    public final Object cross;

    public u_2(String layout, Object main, Object cross) {
        this.layout = layout;
        this.main = main;
        this.cross = cross;
    }
}
