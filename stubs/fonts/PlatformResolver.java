// Stand-in for androidx.compose.ui.text.font.PlatformTypefaces (Compose): plain values, nothing is drawn.
package fonts;

import android.graphics.Typeface;

public class PlatformResolver {
    public Typeface createDefault(Weight weight, int style) {
        return Typeface.create(Typeface.DEFAULT, weight.value, style == 1);
    }

    public Typeface createNamed(GenericFontFamily family, Weight weight, int style) {
        return Typeface.create(Typeface.create(family.name, Typeface.NORMAL), weight.value, style == 1);
    }
}
