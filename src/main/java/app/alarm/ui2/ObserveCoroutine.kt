/*
 * Runs PlaybackSyncCoroutine for this slot through Z_2.h, given the controller's lifecycleOwner.
 */
package app.alarm.ui2

import androidx.lifecycle.Z_2

class ObserveCoroutine(
    private val service: PreviewButtonController,
    private val bed: SlotKey,
) {
    suspend operator fun invoke() {
        Z_2.h(service.lifecycleOwner) { PlaybackSyncCoroutine(bed, service)() }
    }
}
