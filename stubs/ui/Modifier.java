// Stand-in for androidx.compose.ui.Modifier (Compose): plain values, nothing is drawn.
package ui;

public interface Modifier extends V.n_2 {
    default Modifier then(Modifier other) {
        return (Modifier) h(other);
    }
}
