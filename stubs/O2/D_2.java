// Stand-in for androidx.recyclerview.widget.LinearSnapHelper (minified O2.D_2): a = attachToRecyclerView. The
// RecyclerView stand-in only ever rests on whole item positions, so there is nothing left to snap.
package O2;

import androidx.recyclerview.widget.RecyclerView;

public class D_2 {
    public D_2(int unused) {
    }

    public void a(RecyclerView recyclerView) {
    }
}
