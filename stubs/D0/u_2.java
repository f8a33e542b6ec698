// Stand-in for androidx.compose.ui.text.font.FontWeight (Compose): plain values, nothing is drawn.
package D0;

public class u_2 extends androidx.compose.ui.text.font.FontWeight implements Comparable<u_2> {
    public static final u_2 u = new u_2(400);
    public static final u_2 v = new u_2(500);
    public static final u_2 w = new u_2(600);

    public final int value;

    public u_2(int value) {
        super(value);
        this.value = value;
    }

    @Override
    public int compareTo(u_2 other) {
        return Integer.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u_2 && ((u_2) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + value + ")";
    }
}
