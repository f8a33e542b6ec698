// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback (minified O2.v_2): a = cached max drag scroll,
// static a = convertToAbsoluteDirection.
package O2;

import android.view.View;

public abstract class v_2 extends app.alarm.ui2.AlarmTouchCallback {
    private static final int RELATIVE_DIR_FLAGS = 0x303030;
    public int a = -1;

    public static int a(int flags, int layoutDirection) {
        int masked = flags & RELATIVE_DIR_FLAGS;
        if (masked == 0) {
            return flags;
        }
        flags &= ~masked;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            return flags | (masked >> 2);
        }
        return flags | ((masked >> 1) & ~RELATIVE_DIR_FLAGS) | (((masked >> 1) & RELATIVE_DIR_FLAGS) >> 2);
    }
}
