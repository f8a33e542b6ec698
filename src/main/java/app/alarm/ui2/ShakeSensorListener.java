/*
 * Reads three-axis sensor values and reports two gestures to the service through handleFlipShake.
 * "flip" fires when z drops below -8.6 with small x and y, after z has been above -6. "shake"
 * fires after three strong peaks, each within 700 ms of the previous one. The gesture state
 * (flipArmed, shakeCount, flipTimestamp) lives on the service, and no reading is evaluated while
 * its flipDetected flag is set.
 */
package app.alarm.ui2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.galradex.aialarm.AlarmAudioService;

public final class ShakeSensorListener implements SensorEventListener {
    public final AlarmAudioService service;

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        i6.h.e(sensorEvent, "e");
        AlarmAudioService alarmAudioService = this.service;
        if (!alarmAudioService.flipDetected) {
            float[] fArr = sensorEvent.values;
            float f = fArr[0];
            float f2 = fArr[1];
            float f3 = fArr[2];
            // Any reading with z above -6 arms the flip check, and nothing here disarms it.
            if (f3 > -6.0f) {
                alarmAudioService.flipArmed = true;
            }
            // For example, (1, 2, -9.5) on an armed service is a flip, and the shake test is
            // skipped for that event.
            if (alarmAudioService.flipArmed && f3 < -8.6f && Math.abs(f) < 4.5f && Math.abs(f2) < 4.5f) {
                AlarmAudioService.handleFlipShake(alarmAudioService, "flip");
                return;
            }
            // The magnitude is divided by 9.80665 (standard gravity), so the threshold is about
            // 22.6 in the sensor's units. For example, (0, 0, 25) gives about 2.55 and counts as a
            // peak.
            if (((float) Math.sqrt((f3 * f3) + ((f2 * f2) + (f * f)))) / 9.80665f > 2.3f) {
                long currentTimeMillis = System.currentTimeMillis();
                // Peaks at 0, 500 and 1000 ms give counts 1, 2 and 3, which is a shake; a gap of
                // 700 ms or more restarts the count at 1. The count is not cleared here after a
                // shake.
                if (currentTimeMillis - alarmAudioService.flipTimestamp < 700) {
                    alarmAudioService.shakeCount++;
                } else {
                    alarmAudioService.shakeCount = 1;
                }
                alarmAudioService.flipTimestamp = currentTimeMillis;
                if (alarmAudioService.shakeCount >= 3) {
                    AlarmAudioService.handleFlipShake(alarmAudioService, "shake");
                }
            }
        }
    }

    public ShakeSensorListener(AlarmAudioService alarmAudioService) {
        this.service = alarmAudioService;
    }
}
