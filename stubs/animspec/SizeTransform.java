// Stand-in for androidx.compose.animation.SizeTransform (Compose): plain values, nothing is drawn.
package animspec;

public class SizeTransform {
}
