package alarm;

import api.ApiClient;
import app.alarm.ui2.PreviewStateStore;
import app.alarm.ui2.RegenerateJob;
import app.alarm.ui2.SlotKey;
import com.galradex.aialarm.AlarmEditorActivity;
import kotlin.Unit;

/** The editor's "new voice" for a slot: asks for a new variant, then fetches it as the slot's preview. */
public final class SlotRegenerator extends app.alarm.core.SlotRegenerator {
    public static void regenerate(AlarmEditorActivity activity, SlotKey slot, Object previewSettings) {
        int variantId = PreviewStateStore.getState(slot).variantId;
        String hhmm = activity.timeString();
        PreviewStateStore.invalidate(slot);
        ApiClient.runInBackground("slot-regenerate", (Runnable) () -> new RegenerateJob(slot, activity, hhmm, variantId, null).n(Unit.INSTANCE));
    }
}
