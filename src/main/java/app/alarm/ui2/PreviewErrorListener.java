/*
 * Handles MediaPlayer errors for four preview owners, picked by kind: an acknowledgement service,
 * one preview slot, the music-track list and the clip-quality screen. Each branch stops or
 * releases its playback and returns true. A true return tells MediaPlayer the error is handled, so
 * OnCompletionListener is not called.
 */
package app.alarm.ui2;

import android.content.ContextWrapper;
import android.media.MediaPlayer;

import com.galradex.aialarm.MagicAckService;
import com.galradex.aialarm.SettingsClipQualityActivity;
import com.galradex.aialarm.SettingsMusicTracksActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public PreviewErrorListener(ContextWrapper contextWrapper, int i) {
        this.kind = i;
        this.target = contextWrapper;
    }

    /**
     * Slot form: kind is fixed at 1 and the slot key is kept for the error log.
     */
    public PreviewErrorListener(SlotKey slot) {
        this.kind = 1;
        MediaPlayer mediaPlayer = PreviewPlayer.previewPlayer;
        this.target = slot;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                MagicAckService magicAckService = (MagicAckService) obj;
                int i = MagicAckService.DEFAULT_FLAGS;
                // The player is released before stopSelf ends the service.
                magicAckService.releasePlayer();
                magicAckService.stopSelf();
                return true;
            }
            case 1: {
                SlotKey slot = (SlotKey) obj;
                Intrinsics.checkNotNullParameter(slot, "$slot");
                MediaPlayer mediaPlayer2 = PreviewPlayer.previewPlayer;
                Object lock = DiagLog.lock;
                // what and extra are logged unchanged, together with the slot's key string.
                DiagLog.warn("PreviewPlayer", "error: " + slot.toKeyString() + " what=" + what + " extra=" + extra, null);
                PreviewStateStore.activeSlot.setValue(null);
                PreviewPlayer.stopAll();
                return true;
            }
            case 3: {
                // A failed music-track preview ends like a finished one: stopped, then the list reloads.
                SettingsMusicTracksActivity tracksActivity = (SettingsMusicTracksActivity) obj;
                tracksActivity.stopPreview();
                tracksActivity.loadTracks();
                return true;
            }
            // Serves kind 2 and any other unlisted kind, casting target to
            // SettingsClipQualityActivity.
            default: {
                SettingsClipQualityActivity settingsClipQualityActivity = (SettingsClipQualityActivity) obj;
                Intrinsics.checkNotNullParameter(settingsClipQualityActivity, "this$0");
                int i2 = SettingsClipQualityActivity.NO_FLAGS;
                settingsClipQualityActivity.stopPlayback();
                return true;
            }
        }
    }
}
