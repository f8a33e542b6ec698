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
        return new Then(this, other);
    }

    /** This modifier followed by another; the Composer reads a clickable off the chain. */
    final class Then implements ui.Modifier {
        public final n_2 outer;
        public final n_2 inner;

        Then(n_2 outer, n_2 inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public String toString() {
            return "[" + outer + ", " + inner + "]";
        }
    }
}
