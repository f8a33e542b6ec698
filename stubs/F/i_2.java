// Stand-in for the selection handle's drawWithCache factory lambda (Compose): plain values, nothing is drawn.
package F;

public class i_2 {
    public final D.J_2 iconVisible;
    public final boolean isLeft;

    public i_2(D.J_2 iconVisible, boolean isLeft) {
        this.iconVisible = iconVisible;
        this.isLeft = isLeft;
    }
}
