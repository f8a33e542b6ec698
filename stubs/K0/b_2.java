// Stand-in for androidx.compose.ui.unit.Density (Compose): plain values, nothing is drawn.
package K0;

public interface b_2 {
    // density.
    float a();
}
