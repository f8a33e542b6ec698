// Stand-in for androidx.compose.ui.Modifier.Node (Compose): plain values, nothing is drawn.
package V;

public class m_2 {
    public m_2 p = this;
    public boolean B_3;
    public m_2 u;
    public int s;
    public int r;
}
