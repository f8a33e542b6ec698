package app.alarm.oem;

import android.app.Activity;

import app.alarm.ui2.OemStep;
import app.alarm.ui2.PermissionType;
import app.alarm.ui2.SettingsAction;
import com.galradex.aialarm.R;

public final class OemSteps {
    private OemSteps() {
    }

    /**
     * The step every device family gets: exempting the app from battery optimisation, checked
     * through PowerManager (SettingsAction kind 6).
     */
    public static OemStep appPermissionStep(Activity activity) {
        return new OemStep("battery_optimization",
                activity.getString(R.string.perm_battery_optimization_title),
                activity.getString(R.string.perm_battery_optimization_desc),
                true,
                PermissionType.BATTERY_OPTIMIZATION,
                ctx -> (Boolean) new SettingsAction(6).invoke(ctx));
    }
}
