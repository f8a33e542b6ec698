// Stand-in for androidx.compose.ui.text.font.FontSynthesis_androidKt (Compose): plain values, nothing is drawn.
package typefaces;

public class Synthesis {
    // synthesizeTypeface: the loaded typeface is used as it is.
    public static Object synthesize(int synthesis, Object typeface, fonts.FontEntry font, fonts.Weight weight,
            int style) {
        return typeface;
    }
}
