package app.alarm.ui2

import android.animation.ValueAnimator
import com.galradex.aialarm.AlarmAudioService

/** Applies the ramped volume to the service and to the crossfader while the animation runs. */
class VolumeRampListener(
    private val service: AlarmAudioService,
    private val bed: VolumeCrossfader,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        val v = anim.animatedValue as Float
        service.musicVolume = v
        // The service gets the raw value, but the crossfader is clamped to 0..1 in case the
        // interpolator overshoots.
        bed.volume = v.coerceIn(0f, 1f)
        bed.applyVolumes()
    }
}
