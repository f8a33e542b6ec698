// Stand-in for androidx.compose.foundation.text.selection.SelectionAdjustment (Compose): plain values, nothing is drawn.
package F;

public class q_2 extends selectionadjust.Adjustment {
    // None, Word, Paragraph.
    public static final q_2 d = new q_2();
    public static final q_2 e = new q_2();
    public static final q_2 f = new q_2();
}
