/*
 * Another completion listener, where type chooses the target and an extra payload. Type 0 releases
 * the service's player and runs a callback. Type 1 releases it and stops the service with a
 * reason. Type 2 clears the list fragment's playing URI. Type 3 ends a preview slot: it logs,
 * clears the active slot, stops every preview and runs a done callback. Each type is set only by
 * its own constructor.
 */
package app.alarm.ui2;

import android.media.MediaPlayer;

import com.galradex.aialarm.AlarmAudioService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Completion listener for the app's media players; {@code type} selects which owner is updated. */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public PlaybackCompletionListener(MediaPlayer mp, AlarmAudioService service, Function0 onZero) {
        this.type = 0;
        this.target = service;
        // payload holds the callback that type 0 runs once the player has been released.
        this.payload = (Lambda) onZero;
    }

    public PlaybackCompletionListener(MediaPlayer mp, AlarmAudioService service, String reason) {
        this.type = 1;
        this.target = service;
        this.payload = reason;
    }

    public PlaybackCompletionListener(AlarmListFragment fragment, MediaPlayer mp) {
        this.type = 2;
        this.target = fragment;
        // payload keeps the player this listener was made for. onCompletion uses it to ignore
        // completions from a player the fragment has since replaced.
        this.payload = mp;
    }

    public PlaybackCompletionListener(SlotKey slot, Function0 onDone) {
        this.type = 3;
        MediaPlayer mediaPlayer = PreviewPlayer.previewPlayer;
        this.target = slot;
        this.payload = onDone;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        switch (this.type) {
            case 0: {
                AlarmAudioService alarmAudioService = AlarmAudioService.activeService;
                AlarmAudioService service = (AlarmAudioService) this.target;
                Intrinsics.checkNotNullParameter(service, "$this_runCatching");
                Lambda onZero = (Lambda) this.payload;
                try {
                    it.release();
                } catch (Throwable e) {
                    k6.a_2.m(e);
                }
                // The service field is cleared only if it still points at this player, so a player
                // started in the meantime is kept. onZero runs in both cases.
                if (service.player == it) {
                    service.player = null;
                }
                ((Function0) onZero).invoke();
                break;
            }
            case 1: {
                AlarmAudioService alarmAudioService2 = AlarmAudioService.activeService;
                AlarmAudioService service = (AlarmAudioService) this.target;
                Intrinsics.checkNotNullParameter(service, "$this_runCatching");
                String reason = (String) this.payload;
                try {
                    it.release();
                } catch (Throwable e3) {
                    k6.a_2.m(e3);
                }
                service.stopAndFinish(reason);
                break;
            }
            case 2: {
                AlarmListFragment fragment = (AlarmListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "$this_runCatching");
                MediaPlayer player = (MediaPlayer) this.payload;
                Intrinsics.checkNotNullParameter(player, "$this_apply");
                // This type does not release the player. It only marks that nothing is playing,
                // and only for the fragment's current player.
                if (fragment.mediaPlayer == player) {
                    fragment.playingUri = null;
                    break;
                }
                break;
            }
            default:
                SlotKey slotKey = (SlotKey) this.target;
                Intrinsics.checkNotNullParameter(slotKey, "$slot");
                MediaPlayer previewPlayer = PreviewPlayer.previewPlayer;
                Function0 onDone = (Function0) this.payload;
                Object obj = DiagLog.lock;
                DiagLog.info("PreviewPlayer", "completion: " + slotKey.toKeyString());
                // The active slot is cleared before stopAll and before onDone runs, so anything
                // reacting to these steps already sees no active preview.
                PreviewStateStore.activeSlot.setValue(null);
                PreviewPlayer.stopAll();
                onDone.invoke();
                break;
        }
    }
}
