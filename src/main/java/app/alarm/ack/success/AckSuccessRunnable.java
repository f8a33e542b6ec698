package app.alarm.ack.success;

import android.content.Context;
import android.media.MediaPlayer;

import com.galradex.aialarm.MagicAckService;

import app.alarm.ui2.PreviewPlayer;
import app.alarm.ui2.PreviewStateStore;
import app.alarm.ui2.SlotKey;

/**
 * Kind 0: a baked acknowledgement is ready; the service plays it if it is still the latest request.
 * Kind 6: the preview's delayed stop; it ends the preview of the slot once durMs have played.
 */
public final class AckSuccessRunnable implements Runnable {
    public final int kind;
    public final int requestId;
    public final Object target;
    public final Object payload;

    public AckSuccessRunnable(int requestId, MagicAckService service, String path) {
        this.kind = 0;
        this.requestId = requestId;
        this.target = service;
        this.payload = path;
    }

    public AckSuccessRunnable(SlotKey slot, Context appContext, int durMs, int kind) {
        this.kind = kind;
        this.requestId = durMs;
        this.target = slot;
        this.payload = appContext;
    }

    @Override
    public void run() {
        if (kind == 0) {
            MagicAckService service = (MagicAckService) target;
            if (service.requestId == requestId) service.play((String) payload);
            return;
        }
        if (PreviewPlayer.pendingStop != this || !target.equals(PreviewPlayer.currentTrack)) return;
        MediaPlayer preview = PreviewPlayer.previewPlayer;
        int position = 0;
        try {
            position = preview != null && preview.isPlaying() ? preview.getCurrentPosition() : requestId;
        } catch (IllegalStateException ignored) {
            position = requestId;
        }
        if (position < requestId) {
            PreviewPlayer.mainHandler.postDelayed(this, requestId - position);
            return;
        }
        PreviewStateStore.activeSlot.setValue(null);
        PreviewPlayer.stopAll();
    }
}
