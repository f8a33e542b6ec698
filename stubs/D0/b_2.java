// Stand-in for androidx.compose.ui.text.font.AndroidFontResolveInterceptor (Compose): plain values, nothing is drawn.
package D0;

public class b_2 {
    public final int fontWeightAdjustment;

    public b_2(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }
}
