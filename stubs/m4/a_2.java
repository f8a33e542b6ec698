// Stand-in for com.google.android.material.badge.BadgeDrawable (minified m4.a_2): a platform Drawable;
// i = updateBadgeCoordinates.
package m4;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public abstract class a_2 extends Drawable {
    public abstract void i(View anchor, FrameLayout parent);
}
