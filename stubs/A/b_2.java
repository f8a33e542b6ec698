// Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical (Compose): plain values, nothing is drawn.
package A;

public class b_2 implements app.alarm.async.VerticalArrangement {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
