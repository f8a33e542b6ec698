// Stand-in for androidx.recyclerview.widget.GapWorker.Task (minified O2.m_2): a neededNextFrame, b viewVelocity, c distanceToItem, d view.
package O2;

import androidx.recyclerview.widget.RecyclerView;

public class m_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
