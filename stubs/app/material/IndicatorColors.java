// Stand-in for androidx.compose.material3.TextFieldColors (Compose): plain values, nothing is drawn.
package app.material;

public class IndicatorColors {
}
