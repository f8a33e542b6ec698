// Stand-in for androidx.compose.ui.text.font.GenericFontFamily (Compose): plain values, nothing is drawn.
package fonts;

public class GenericFontFamily extends FontFamily {
    public final String name;

    public GenericFontFamily(String name) {
        this.name = name;
    }
}
