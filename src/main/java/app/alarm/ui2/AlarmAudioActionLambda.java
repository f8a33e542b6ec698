/*
 * Runs one of three alarm-audio actions on an AlarmAudioService when d() is invoked, chosen by
 * kind. Kind 0 starts the "confirm" feedback player. Kind 1 plays the "snooze" feedback and passes
 * a kind-2 instance of this class to createFeedbackPlayer as its follow-up action. Any other kind
 * schedules the snooze and stops the service with "snoozed". Every path of kind 1 ends in that
 * same snooze-and-stop step, either at once or through the follow-up action.
 */
package app.alarm.ui2;

import android.media.MediaPlayer;

import com.galradex.aialarm.AlarmAudioService;

import logging.ErrorLog;
import util.ErrorReporter;

public final class AlarmAudioActionLambda extends i6.i_2 implements h6.a_2 {

    /**
     * Picks the action in d(): 0, 1, or any other value for the snooze-and-stop default.
     */
    public final int kind;
    public final AlarmAudioService service;

    public AlarmAudioActionLambda(AlarmAudioService service, int kind) {
        super(0);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object d() {
        kotlin.Unit a = T5.m_2.a;
        switch (this.kind) {
            case 0:
                this.service.startFeedbackPlayer("confirm", "confirmed");
                return a;
            case 1:
                AlarmAudioService service = this.service;
                // A null player means no feedback can play, so the snooze is applied at once
                // instead of through the follow-up action.
                MediaPlayer player = service.createFeedbackPlayer("snooze", new AlarmAudioActionLambda(service, 2));
                if (player == null) {
                    service.scheduleSnoozeFromCurrent();
                    service.stopAndFinish("snoozed");
                } else {
                    Object startResult;
                    try {
                        // The player is stored on the service before start() so the service holds
                        // the player it is playing.
                        service.feedbackPlayer = player;
                        player.start();
                        startResult = a;
                    } catch (Throwable th) {
                        startResult = ErrorReporter.report(th);
                    }
                    // Only the catch path leaves a throwable here. On that path the player is
                    // released and the snooze is applied directly, as in the null-player case.
                    Throwable f = T5.i_2.a(startResult);
                    if (f != null) {
                        ErrorLog.log("feedback player start failed (snooze): ", f.getMessage(), "AlarmAudioService",
                                null);
                        try {
                            // Release errors are reported and ignored so that the snooze below
                            // still runs.
                            player.release();
                        } catch (Throwable th) {
                            ErrorReporter.report(th);
                        }
                        service.scheduleSnoozeFromCurrent();
                        service.stopAndFinish("snoozed");
                    }
                }
                return a;
            default:
                AlarmAudioService dismissService = this.service;
                dismissService.scheduleSnoozeFromCurrent();
                dismissService.stopAndFinish("snoozed");
                return a;
        }
    }
}
