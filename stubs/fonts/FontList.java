// Stand-in for androidx.compose.ui.text.font.FontListFontFamily (Compose): plain values, nothing is drawn.
package fonts;

import java.util.ArrayList;

public class FontList extends FontFamily {
    public final ArrayList fonts;

    public FontList(ArrayList fonts) {
        this.fonts = fonts;
    }
}
