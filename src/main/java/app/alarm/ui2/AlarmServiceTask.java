/*
 * Runnable that performs one deferred action on an AlarmAudioService, chosen by the action code
 * passed to the constructor.
 */
package app.alarm.ui2;

import com.galradex.aialarm.AlarmAudioService;

public final class AlarmServiceTask implements Runnable {

    public final int action;

    public final AlarmAudioService service;

    public AlarmServiceTask(AlarmAudioService alarmAudioService, int i) {
        this.action = i;
        this.service = alarmAudioService;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Action 0 is the playback cap: it logs that 300 s elapsed and stops the service with
            // reason "timeout".
            case 0:
                AlarmAudioService activeService = AlarmAudioService.activeService;
                AlarmAudioService owner = this.service;
                Object obj = DiagLog.lock;
                DiagLog.info("AlarmAudioService", "hard cap reached after 300s \u2014 stopping");
                owner.stopAndFinish("timeout");
                return;
            // Every other action code starts the feedback player with "dismiss_ack" and
            // "dismissed".
            default:
                AlarmAudioService activeService2 = AlarmAudioService.activeService;
                AlarmAudioService owner2 = this.service;
                owner2.startFeedbackPlayer("dismiss_ack", "dismissed");
                return;
        }
    }
}
