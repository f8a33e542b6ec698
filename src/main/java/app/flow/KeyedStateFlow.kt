package app.flow

import app.alarm.ui2.PreviewStateStore
import app.alarm.ui2.SlotInfo
import app.alarm.ui2.SlotKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** One slot's state (kind 1), re-read from the store each time the map of slot states changes. */
class KeyedStateFlow(private val states: StateFlow<*>, private val key: SlotKey, kind: Int) : Flow<SlotInfo> {
    override suspend fun collect(collector: FlowCollector<SlotInfo>) {
        states.map { PreviewStateStore.getState(key) }.collect(collector)
    }
}
