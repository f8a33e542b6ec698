// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.RecoverAnimation (minified O2.s_2): g = the animator, e = its view holder.
package O2;

import android.animation.ValueAnimator;

public class s_2 {
    public ValueAnimator g;
    public i0_2 e;
}
