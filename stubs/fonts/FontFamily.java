// Stand-in for androidx.compose.ui.text.font.FontFamily (Compose): plain values, nothing is drawn.
package fonts;

public abstract class FontFamily {
}
