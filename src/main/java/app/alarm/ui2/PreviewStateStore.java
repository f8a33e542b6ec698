/*
 * Tracks preview state per slot in a flow of maps, alongside a flow for the active slot. getState
 * reads an entry and falls back to a NOT_AVAILABLE SlotInfo. Each transition method builds a
 * transform, passes it to update, then logs the change through DiagLog. update applies the
 * transform to the current or default entry and publishes the result. invalidate instead drops the
 * entry and also clears activeSlot when it refers to that slot.
 */
package app.alarm.ui2;

import lambdas.IndexedLambda;
import messages.ErrorMessageState;

import java.util.Map;

/**
 * This holds preview state per slot, keyed by slot.toKeyString(). Every change stores a whole map
 * through states.setValue.
 */
public abstract class PreviewStateStore {
    public static final kotlinx.coroutines.flow.MutableStateFlow states = v6.D_2.a(U5.w_2.p);
    public static final kotlinx.coroutines.flow.MutableStateFlow activeSlot = v6.D_2.a(null);
    public static final v6.z_2 activeSlotFlow = new v6.z_2(PreviewStateStore.activeSlot);

    public static SlotInfo getState(SlotKey slot) {
        Map map = (Map) states.getValue();
        SlotInfo slotInfo = (SlotInfo) map.get(slot.toKeyString());
        if (slotInfo == null) {
            // The default is built fresh on each call and not stored, so reading a slot never adds
            // it to the map.
            return new SlotInfo(FetchState.NOT_AVAILABLE, 0, null, null, 0, 510);
        }
        return slotInfo;
    }

    public static void markReady(SlotKey slot, SlotInfo info) {
        update(slot, new IndexedLambda(29, info));
        Object lock = DiagLog.lock;
        DiagLog.info("PreviewState", slot.toKeyString() + " → READY variant=" + info.variantId + " pool=" + info.poolSize);
    }

    public static void startFetching(SlotKey slot, boolean z) {
        update(slot, new PreviewStateTransform(1, z));
        Object lock = DiagLog.lock;
        DiagLog.info("PreviewState", slot.toKeyString() + " → FETCHING (preparing=" + z + ")");
    }

    public static void fail(SlotKey slot, String msg) {
        update(slot, new ErrorMessageState(msg, 4));
        Object lock = DiagLog.lock;
        DiagLog.warn("PreviewState", slot.toKeyString() + " → FAILED: " + msg, null);
    }

    public static void invalidate(SlotKey slot) {
        Map mutableMap = U5.z_2.q0((Map) states.getValue());
        mutableMap.remove(slot.toKeyString());
        states.setValue(mutableMap);
        Object lock = DiagLog.lock;
        DiagLog.info("PreviewState", slot.toKeyString() + " → invalidated");
        kotlinx.coroutines.flow.MutableStateFlow stateHolder = activeSlot;
        // activeSlot is cleared only when i6.h.a matches its value to the removed slot; any other
        // active slot is left in place.
        if (i6.h.a(stateHolder.getValue(), slot)) {
            stateHolder.setValue(null);
        }
    }

    public static void postNotice(SlotKey slot, GenerationState kind, String message) {
        update(slot, new ScreenActionLambda(kind, 0, message));
        Object lock = DiagLog.lock;
        DiagLog.info("PreviewState", slot.toKeyString() + " → notice(" + kind + "): " + message);
    }

    /**
     * A slot with no entry starts from the same default as getState, so the first startFetching on
     * a new slot yields a FETCHING copy of that default.
     */
    public static void update(SlotKey slot, kotlin.jvm.functions.Function1 update) {
        String keyString = slot.toKeyString();
        SlotInfo slotInfo = (SlotInfo) ((Map) states.getValue()).get(keyString);
        SlotInfo current = slotInfo == null ? new SlotInfo(FetchState.NOT_AVAILABLE, 0, null, null, 0, 510) : slotInfo;
        Map map2 = (Map) states.getValue();
        Object value = update.invoke(current);
        Map updated = U5.z_2.o0(map2, new T5.g_2(keyString, value));
        states.setValue(updated);
    }
}
