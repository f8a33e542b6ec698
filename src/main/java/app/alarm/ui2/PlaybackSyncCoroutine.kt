/*
 * Re-renders the controller for one slot whenever preview states, the active slot or the prefetch
 * wake flow emit, passing whether that slot is the active one.
 */
package app.alarm.ui2

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.alarm.prefetch.PrefetchWorker
import v6.D_2

class PlaybackSyncCoroutine(
    private val bed: SlotKey,
    private val service: PreviewButtonController,
) {
    suspend operator fun invoke() {
        // Each state emission becomes whether this slot's fetch is READY, and D_2.e is applied to
        // that flow.
        val stateFlow = D_2.e(PreviewStateStore.states.map {
            PreviewStateStore.getState(bed).state == FetchState.READY
        })
        combine(stateFlow, PreviewStateStore.activeSlotFlow, PrefetchWorker.wakeFlow) { isReady, activeSlot, _ -> isReady to (activeSlot == bed) }
            .collect { (isReady, isActive) ->
                service.render(PreviewStateStore.getState(bed), isActive)
            }
    }
}
