// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (minified O2.i0_2): a = itemView.
package O2;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class i0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public i0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
