// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemAnimator (minified O2.N_2).
package O2;

public class N_2 {
}
