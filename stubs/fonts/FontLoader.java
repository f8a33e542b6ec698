// Stand-in for androidx.compose.ui.text.font.PlatformFontLoader (Compose): plain values, nothing is drawn.
package fonts;

public interface FontLoader {
    Object load(FontEntry font);
}
