package app.alarm.ui2;

import android.widget.Toast;

import api.ApiClient;

import com.galradex.aialarm.NativeSettingsActivity;

/**
 * Kind 0 runs the confirmed update download. Any other kind expects a Boolean and either asks for confirmation or shows a
 * toast.
 */
public final class NativeSettingsPermissionHandler extends i6.i_2 implements h6.c_2 {

    public final int kind;
    public final NativeSettingsActivity activity;

    public NativeSettingsPermissionHandler(NativeSettingsActivity nativeSettingsActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = nativeSettingsActivity;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.kind) {
            case 0:
                ApiClient.runConfirmedAction(this.activity);
                return T5.m_2.a;
            default:
                // For non-zero kinds, obj must be a Boolean or this cast throws.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                NativeSettingsActivity nativeSettingsActivity = this.activity;
                if (booleanValue) {
                    String string = nativeSettingsActivity.getString(2131886482);
                    String string2 = nativeSettingsActivity.getString(2131886485);
                    String string3 = nativeSettingsActivity.getString(2131886483);
                    // The sheet's action is a kind-0 handler, so confirming downloads the update.
                    AlarmSyncManager.showConfirmSheet(nativeSettingsActivity, string, string2, string3, null, null, null, null, null, new NativeSettingsPermissionHandler(nativeSettingsActivity, 0), 1008);
                } else {
                    Toast.makeText(nativeSettingsActivity, 2131886484, 0).show();
                }
                return T5.m_2.a;
        }
    }
}
