/*
 * Turns media-session commands into alarm actions on the audio service. A pause snoozes, a stop
 * dismisses, and media-button intents are read as key events and mapped to a response. Volume and
 * power keys use the responses configured through configService, while headset and play/pause-type
 * keys always snooze. Each handled command goes to service.handleAction with a label and a
 * response, and unhandled keys fall through to the superclass.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.compat.IntentCompatHelper;
import logging.ErrorLog;

import com.galradex.aialarm.AlarmAudioService;

public final class MediaButtonCallback extends android.support.v4.media.session.j_2 {
    public final AlarmAudioService service;
    public final AlarmAudioService configService;

    @Override
    public final void c() {
        DiagLog.info("AlarmAudioService", "MediaSession onPause → snooze");
        AlarmResponse alarmResponse = AlarmResponse.SNOOZE;
        this.service.handleAction("media_pause", alarmResponse);
    }

    @Override
    public final void d() {
        DiagLog.info("AlarmAudioService", "MediaSession onStop → dismiss");
        AlarmResponse alarmResponse = AlarmResponse.DISMISS;
        this.service.handleAction("media_stop", alarmResponse);
    }

    @Override
    public final boolean b(Intent intent) {
        KeyEvent keyEvent;
        i6.h.e(intent, "intent");
        // From API 33 the key event is read through IntentCompatHelper; older versions use the
        // untyped getParcelableExtra.
        if (Build.VERSION.SDK_INT >= 33) {
            keyEvent = (KeyEvent) IntentCompatHelper.getKeyEventExtra(intent);
        } else {
            keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        }
        // Only action 0 (ACTION_DOWN) is handled, so the key-up of the same press goes to super.b
        // and does not trigger a second action.
        if (keyEvent != null && keyEvent.getAction() == 0) {
            AlarmResponse alarmResponse;
            switch (keyEvent.getKeyCode()) {
                // 24, 25 and 26 are KEYCODE_VOLUME_UP, KEYCODE_VOLUME_DOWN and KEYCODE_POWER, each
                // mapped by its own configured setting.
                case 24:
                    alarmResponse = AudioCacheUtils.getVolUpAction(this.configService);
                    break;
                case 25:
                    alarmResponse = AudioCacheUtils.getVolDownAction(this.configService);
                    break;
                case 26:
                    alarmResponse = AudioCacheUtils.getPowerAction(this.configService);
                    break;
                // 79, 85, 86, 126 and 127 are HEADSETHOOK, MEDIA_PLAY_PAUSE, MEDIA_STOP,
                // MEDIA_PLAY and MEDIA_PAUSE. All of them snooze, including MEDIA_STOP, unlike the
                // onStop path in d, which dismisses.
                case 79:
                case 85:
                case 86:
                case 126:
                case 127:
                    alarmResponse = AlarmResponse.SNOOZE;
                    break;
                default:
                    return super.b(intent);
            }
            DiagLog.info("AlarmAudioService", "MediaSession key=" + keyEvent.getKeyCode() + " → action=" + alarmResponse);
            // The label is built from "media_button_" and the key code, so key 85 carries 85 in
            // its label. The method returns true for a handled key and super.b's result otherwise.
            this.service.handleAction(ErrorLog.concat("media_button_", keyEvent.getKeyCode()), alarmResponse);
            return true;
        }
        return super.b(intent);
    }

    public MediaButtonCallback(AlarmAudioService alarmAudioService, AlarmAudioService alarmAudioService2) {
        this.service = alarmAudioService;
        this.configService = alarmAudioService2;
    }
}
