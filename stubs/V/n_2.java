// Stand-in for androidx.compose.ui.Modifier (Compose): plain values, nothing is drawn.
package V;

public interface n_2 {
    // then: chains another modifier after this one.
    default n_2 h(n_2 other) {
        if (other instanceof k) {
            return this;
        }
        if (this instanceof k) {
            return other;
        }
        n_2 outer = this;
        return new ui.Modifier() {
            @Override
            public String toString() {
                return "[" + outer + ", " + other + "]";
            }
        };
    }
}
