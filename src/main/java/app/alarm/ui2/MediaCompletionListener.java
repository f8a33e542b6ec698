/*
 * One OnCompletionListener covering several media players. A kind number chooses how the target is
 * cast and what happens when playback ends. Depending on kind, it restarts a timeout on the alarm
 * audio service, releases a preview, stops the ack service, or releases the player. It also clears
 * whichever owner field still points at that player and notifies the owner. Kinds 0, 1, 2 and 5
 * come from the general constructor. The typed constructors fix kinds 3, 4 and 6, and 6 is handled
 * by the default branch.
 */
package app.alarm.ui2;

import android.media.MediaPlayer;
import android.os.Handler;

import com.galradex.aialarm.AlarmAudioService;
import com.galradex.aialarm.MagicAckService;
import com.galradex.aialarm.MusicLibraryActivity;
import com.galradex.aialarm.SettingsClipQualityActivity;
import com.galradex.aialarm.SettingsMusicTracksActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Completion listener for the app's media players; {@code kind} selects the owner and what to release or restart. */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public MediaCompletionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MediaCompletionListener(MediaPlayer mp, MusicLibraryActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public MediaCompletionListener(MediaPlayer mp, Function1 callback) {
        this.kind = 4;
        this.target = (Lambda) callback;
    }

    public MediaCompletionListener(SettingsMusicTracksActivity activity, MediaPlayer mp) {
        this.kind = 6;
        this.target = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        switch (this.kind) {
            case 0: {
                AlarmAudioService service = (AlarmAudioService) this.target;
                AlarmAudioService alarmAudioService = AlarmAudioService.activeService;
                Intrinsics.checkNotNullParameter(service, "$this_runCatching");
                // A completion that arrives while the service is stopping playback is only logged,
                // so no new timeout is scheduled during shutdown.
                if (service.stoppingPlayback) {
                    Object obj = DiagLog.lock;
                    DiagLog.info("AlarmAudioService", "voicePlayer onCompletion fired during shutdown — ignoring");
                    break;
                } else {
                    service.fadeVolumeTo(1.0f);
                    Intrinsics.checkNotNull(it);
                    AlarmAudioRunnable task = service.playerTimeoutTask;
                    Handler h = service.handler;
                    // The pending timeout is removed before the new one is posted, so at most one
                    // timeout task from this path is ever pending.
                    if (task != null) {
                        h.removeCallbacks(task);
                    }
                    AlarmAudioRunnable task2 = new AlarmAudioRunnable(service, it, 0);
                    service.playerTimeoutTask = task2;
                    // The new task runs 12 seconds after completion, using the finished player it
                    // was given.
                    h.postDelayed(task2, 12000L);
                    break;
                }
            }
            case 1: {
                AndroidBridge bridge = (AndroidBridge) this.target;
                Intrinsics.checkNotNullParameter(bridge, "this$0");
                bridge.releasePreview();
                break;
            }
            case 2: {
                MagicAckService ackService = (MagicAckService) this.target;
                int i = MagicAckService.DEFAULT_FLAGS;
                ackService.releasePlayer();
                ackService.stopSelf();
                break;
            }
            case 3: {
                MusicLibraryActivity libraryActivity = (MusicLibraryActivity) this.target;
                try {
                    // Release failures are caught here and below, so the owner's fields are still
                    // cleared even if the player was already in a bad state.
                    it.release();
                } catch (Throwable t) {
                    k6.a_2.m(t);
                }
                // The shared field is cleared only if it still holds this player. onPreviewChanged
                // then gets null to signal that nothing is playing.
                if (Intrinsics.areEqual(it, libraryActivity.previewPlayer)) {
                    libraryActivity.previewPlayer = null;
                    Function1 onFinished = libraryActivity.onPreviewChanged;
                    if (onFinished != null) {
                        onFinished.invoke(null);
                        break;
                    }
                }
                break;
            }
            case 4: {
                Lambda onDone = (Lambda) this.target;
                try {
                    it.release();
                } catch (Throwable t2) {
                    k6.a_2.m(t2);
                }
                // The shared player is cleared only if it is this one; onDone always receives
                // DONE.
                if (Intrinsics.areEqual(AlarmSyncManager.player, it)) {
                    AlarmSyncManager.player = null;
                }
                ((Function1) onDone).invoke(StepOutcome.DONE);
                break;
            }
            case 5: {
                SettingsClipQualityActivity clipActivity = (SettingsClipQualityActivity) this.target;
                Intrinsics.checkNotNullParameter(clipActivity, "this$0");
                int i3 = SettingsClipQualityActivity.NO_FLAGS;
                clipActivity.stopPlayback();
                break;
            }
            default:
                int i4 = SettingsMusicTracksActivity.NO_FLAGS;
                SettingsMusicTracksActivity tracksActivity = (SettingsMusicTracksActivity) this.target;
                Intrinsics.checkNotNullParameter(tracksActivity, "$this_runCatching");
                // The playing track and player are cleared before loadTracks, so the reloaded list
                // shows nothing as playing.
                tracksActivity.playingTrack = null;
                try {
                    it.release();
                } catch (Throwable t3) {
                    k6.a_2.m(t3);
                }
                tracksActivity.player = null;
                tracksActivity.loadTracks();
                break;
        }
    }
}
