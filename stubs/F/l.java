// Stand-in for androidx.compose.foundation.text.selection.HandlePositionProvider (Compose): plain values, nothing is drawn.
package F;

public class l {
    public final m_2 handleReferencePoint;
    public final n_2 positionProvider;

    public l(m_2 handleReferencePoint, n_2 positionProvider) {
        this.handleReferencePoint = handleReferencePoint;
        this.positionProvider = positionProvider;
    }
}
