// Stand-in for androidx.compose.ui.text.MultiParagraph (Compose): plain values, nothing is drawn.
package textlayout;

import android.text.Layout;

/**
 * One Android Layout serves all text, unlike MultiParagraph's list of paragraphs.
 */
public class TextLayout {
    private final Layout layout;

    public TextLayout(Layout layout) {
        this.layout = layout;
    }

    public int lineOf(int offset) {
        return layout.getLineForOffset(offset);
    }

    public float lineLeft(int line) {
        return layout.getLineLeft(line);
    }

    public float lineRight(int line) {
        return layout.getLineRight(line);
    }

    public float lineTop(int line) {
        return layout.getLineTop(line);
    }

    public float lineBottom(int line) {
        return layout.getLineBottom(line);
    }

    public int offsetAt(float x, float y) {
        return layout.getOffsetForHorizontal(layout.getLineForVertical((int) y), x);
    }
}
