/*
 * Bakes the reminder acknowledgement for one alarm when d() is invoked, passing the service, alarm
 * id, time and label to AlarmSyncManager.bakeReminderAck with false as the last argument. Any
 * Throwable from the bake is caught, and its message is logged under the AlarmAudioService tag.
 * d() then returns the Unit value without rethrowing. Both mode branches run the same steps.
 */
package app.alarm.ui2;

import com.galradex.aialarm.AlarmAudioService;

import logging.ErrorLog;

public final class ReminderBakeAction extends i6.i_2 implements h6.a_2 {
    public final String alarmId;
    public final String alarmLabel;
    public final String alarmTime;
    public final AlarmAudioService service;

    /**
     * Set by the constructor and switched on in d(). Every value reaches the same bake call.
     */
    public final int mode;

    public ReminderBakeAction(final AlarmAudioService service, final String str, final String str2, final String str3, final int n) {
        super(0);
        this.mode = n;
        this.service = service;
        this.alarmId = str;
        this.alarmTime = str2;
        this.alarmLabel = str3;
    }

    @Override
    public final Object d() {
        kotlin.Unit unit = T5.m_2.a;
        String alarmLabel = this.alarmLabel;
        String alarmTime = this.alarmTime;
        String alarmId = this.alarmId;
        AlarmAudioService service = this.service;
        switch (this.mode) {
            case 0: {
                Object result;
                try {
                    result = AlarmSyncManager.bakeReminderAck(service, alarmId, alarmTime, alarmLabel, false);
                } catch (Throwable th) {
                    result = k6.a_2.m(th);
                }
                Throwable error = T5.i_2.a(result);
                // A non-null error means the bake threw. Only its message is logged, and the
                // action still completes normally.
                if (error != null) {
                    ErrorLog.log("reminder-ack-bake failed: ", error.getMessage(), "AlarmAudioService", null);
                }
                return unit;
            }
            default: {
                Object result;
                try {
                    result = AlarmSyncManager.bakeReminderAck(service, alarmId, alarmTime, alarmLabel, false);
                } catch (Throwable th) {
                    result = k6.a_2.m(th);
                }
                Throwable error = T5.i_2.a(result);
                if (error != null) {
                    ErrorLog.log("reminder-ack-bake failed: ", error.getMessage(), "AlarmAudioService", null);
                }
                return unit;
            }
        }
    }
}
