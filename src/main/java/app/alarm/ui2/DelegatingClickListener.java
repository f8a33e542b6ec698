/*
 * Forwards a click to a stored h6.a_2 callback by calling its d(). The index only changes which
 * activity constant is read first, so every index runs the same call.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.SettingsAboutActivity;
import com.galradex.aialarm.SettingsDataActivity;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int index;
    public final i6.i_2 target;

    public DelegatingClickListener(h6.a_2 action, int index) {
        this.index = index;
        // The action must also be an i6.i_2, or this cast throws during construction.
        this.target = (i6.i_2) action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        i6.i_2 lambda = this.target;
        switch (this.index) {
            case 0:
                int baseIndex = NativeAlarmsActivity.BASE_INDEX;
                ((h6.a_2) lambda).d();
                return;
            case 1:
                int aboutIndex = SettingsAboutActivity.ZERO;
                ((h6.a_2) lambda).d();
                return;
            default:
                int dataFlags = SettingsDataActivity.NO_FLAGS;
                ((h6.a_2) lambda).d();
                return;
        }
    }
}
