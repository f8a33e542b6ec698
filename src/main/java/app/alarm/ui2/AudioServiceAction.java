/*
 * Holds one alarm audio service and one alarm id, and when d() is invoked runs one of two
 * finishing steps on that service for that alarm: mode 0 plays the reminder acknowledgement with
 * the "confirmed" outcome and then finishes, and any other mode stops and finishes.
 */
package app.alarm.ui2;

import com.galradex.aialarm.AlarmAudioService;

public final class AudioServiceAction extends i6.i_2 implements h6.a_2 {
    public final AlarmAudioService service;
    public final String alarmId;

    /**
     * Picks the branch in d(): 0 gives the confirmed acknowledgement, and every other value gives
     * a plain stop.
     */
    public final int mode;

    public AudioServiceAction(AlarmAudioService service, String str, int i) {
        super(0);
        this.mode = i;
        this.service = service;
        this.alarmId = str;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0:
                AlarmAudioService service = this.service;
                AlarmAudioService activeService = AlarmAudioService.activeService;
                String alarmId = this.alarmId;
                service.playReminderAckThenFinish(alarmId, "confirmed");
                break;
            default:
                AlarmAudioService service2 = this.service;
                AlarmAudioService activeService2 = AlarmAudioService.activeService;
                String alarmId2 = this.alarmId;
                service2.stopAndFinish(alarmId2);
                break;
        }
        return T5.m_2.a;
    }
}
