// Stand-in for androidx.compose.ui.text.TextStyle (Compose): plain values, nothing is drawn.
package textstyle;

public class TextStyle extends text.TextStyle {
}
