// Stand-in for androidx.compose.ui.text.font.DefaultFontFamily (Compose): plain values, nothing is drawn.
package fonts;

public class DefaultFontFamily extends FontFamily {
}
