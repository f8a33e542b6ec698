// Stand-in for androidx.compose.ui.text.font.FontFamily.Resolver (Compose): plain values, nothing is drawn.
package D0;

public interface i_2 {
}
