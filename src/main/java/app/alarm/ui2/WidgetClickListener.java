/*
 * Click handler for the widget settings screen. Kind 0 asks the activity to pin
 * QuickMagicWidgetProvider, and any other kind pins NextReminderWidgetProvider, both through
 * requestPinWidget.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.NextReminderWidgetProvider;
import com.galradex.aialarm.QuickMagicWidgetProvider;
import com.galradex.aialarm.SettingsWidgetActivity;

public final class WidgetClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so every other value, not just 1, takes the NextReminderWidgetProvider
     * branch.
     */
    public final int kind;
    public final SettingsWidgetActivity activity;

    /**
     * Kind and activity are fixed for the listener's life, so one instance serves one button.
     */
    public WidgetClickListener(SettingsWidgetActivity settingsWidgetActivity, int i) {
        this.kind = i;
        this.activity = settingsWidgetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = SettingsWidgetActivity.NONE;
                SettingsWidgetActivity settingsWidgetActivity = this.activity;
                i6.h.e(settingsWidgetActivity, "this$0");
                settingsWidgetActivity.requestPinWidget(QuickMagicWidgetProvider.class);
                return;
            default:
                int i2 = SettingsWidgetActivity.NONE;
                SettingsWidgetActivity settingsWidgetActivity2 = this.activity;
                i6.h.e(settingsWidgetActivity2, "this$0");
                settingsWidgetActivity2.requestPinWidget(NextReminderWidgetProvider.class);
                return;
        }
    }
}
