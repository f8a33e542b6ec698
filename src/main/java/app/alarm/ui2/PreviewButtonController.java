/*
 * Drives one preview play button for a track slot. bind() records the track. When the store has no
 * state and no path for it, bind() promotes an audio file already on disk to READY in
 * PreviewStateStore. It then wires the click listener, relaunches an ObserveCoroutine scoped to
 * the lifecycle owner, and can ask PreviewController to prepare the file. render() maps the slot's
 * fetch state, its playback state and the prefetch worker's current slot onto the button's icon,
 * enabled flag and alpha. setLoading() overrides that look during a load and re-renders from the
 * store when the load ends.
 */
package app.alarm.ui2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import app.alarm.prefetch.PrefetchWorker;
import com.galradex.aialarm.R;
import f6.k;
import q6.l;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PreviewButtonController {

    public final ImageButton button;
    public final j.g_2 lifecycleOwner;
    public final j.g_2 context;

    /**
     * Slot last passed to bind(). render() and setLoading() read it, and it is null until bind()
     * runs.
     */
    public SlotKey boundTrack;
    public kotlin.jvm.functions.Function0 pathProvider;
    public kotlin.jvm.functions.Function0 durationProvider;
    /**
     * While true, render() and setLoading() keep the button disabled at alpha 0.45, whatever the
     * fetch state.
     */
    public boolean loading;
    /**
     * render() consumes this flag: it clears it after starting playback on a READY slot, or when
     * the slot has FAILED.
     */
    public boolean autoPlayPending;
    public android.animation.ObjectAnimator spinnerAnimator;
    /**
     * Job of the current observer. bind() cancels the previous one before launching a new one.
     */
    public kotlinx.coroutines.Job loadJob;

    public PreviewButtonController(ImageButton button,
                                   j.g_2 lifecycleOwner,
                                   j.g_2 context) {
        this.button = button;
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
    }

    public final void bind(SlotKey track, boolean autoPlay) {
        this.boundTrack = track;

        SlotInfo initial = PreviewStateStore.getState(track);
        // Disk is checked only for a slot the store reports as NOT_AVAILABLE with no path. Slots
        // in any other state are left alone.
        if (initial.state == FetchState.NOT_AVAILABLE && initial.filePath == null) {
            // The library lives in device-protected storage, which is readable before the user
            // first unlocks the device.
            File userLibDir = new File(context.createDeviceProtectedStorageContext()
                    .getFilesDir(), "library");
            // First choice is a preset preview under library/preview/<persona>/<goal>/<language>:
            // the first entry accepted by AudioFileFilter mode 2.
            File presetDir = new File(userLibDir, "preview/" + track.persona + "/"
                    + track.goal + "/" + track.language);
            File[] presetFiles = presetDir.listFiles(new AudioFileFilter(2));
            // A null listing (the directory is missing or unreadable) and an empty listing both
            // give null.
            File cachedFile = presetFiles != null && presetFiles.length == 0 ? null :
                    (presetFiles == null ? null : presetFiles[0]);
            if (cachedFile == null) {
                // No preset preview; look for a level-1 recording of this language instead
                File levelDir = new File(userLibDir, track.persona + "/" + track.goal + "/L1");
                // Fallback: each entry under library/<persona>/<goal>/L1 accepted by filter mode 3
                // is checked for a readable, non-empty <language>.mp3.
                File[] subDirs = levelDir.isDirectory()
                        ? levelDir.listFiles(new AudioFileFilter(3)) : null;
                if (subDirs != null) {
                    List<File> found = new ArrayList<>();
                    for (File sub : subDirs) {
                        File mp3 = new File(sub, track.language + ".mp3");
                        if (mp3.isFile() && mp3.canRead() && mp3.length() > 0) {
                            found.add(mp3);
                        }
                    }
                    cachedFile = (File) U5.l.y0(found);
                }
            }
            if (cachedFile != null) {
                DiagLog.info("PrevBtnCtrl",
                        "bind: hoisting cached file for " + track.toKeyString()
                                + " → READY (path=" + cachedFile.getAbsolutePath() + ")");
                // If no duration is obtained from the file, 0 ms is stored.
                Integer ms = l.g0(k.m0(cachedFile));
                // Marking the slot READY with the absolute path makes later renders show the play
                // icon without a fetch.
                PreviewStateStore.markReady(track,
                        new SlotInfo(FetchState.READY,
                                ms != null ? ms : 0,
                                cachedFile.getAbsolutePath(),
                                null, 0, 480));
            }
        }

        button.setOnClickListener(new AlarmClickListener(this, 9, track));

        // Cancelling before relaunching means rebinding to another track does not leave an
        // observer of the old track running.
        kotlinx.coroutines.Job oldJob = loadJob;
        if (oldJob != null) oldJob.cancel(null);
        loadJob = s6.y_2.r(androidx.lifecycle.Z_2.f(lifecycleOwner),
                null, 0, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, c) -> new ObserveCoroutine(this, track).invoke((kotlin.coroutines.Continuation) c), 3);

        // autoPlay here only calls ensureReady for the track; it does not set autoPlayPending.
        if (autoPlay) {
            PreviewController.ensureReady(PreviewController.instance, context, track);
        }
    }

    public final void render(SlotInfo info, boolean isCurrentlyPlaying) {
        // A pending auto-play fires once, the first time render() sees a READY slot that is not
        // playing. It passes the path and duration providers' values when those providers are set,
        // and null otherwise.
        if (autoPlayPending && !isCurrentlyPlaying && info.state == FetchState.READY) {
            autoPlayPending = false;
            SlotKey currentTrack = boundTrack;
            if (currentTrack != null) {
                PreviewController.instance.playIfReady(context, currentTrack,
                        pathProvider != null ? (String) pathProvider.invoke() : null,
                        durationProvider != null ? (Integer) durationProvider.invoke() : null);
            }
        }
        // A failed fetch drops the pending auto-play, so a later READY does not start it.
        if (info.state == FetchState.FAILED) autoPlayPending = false;

        boolean hasFile = info.filePath != null;

        boolean isGenerating = false;
        // The prefetch worker's wake flow holds a string for the slot it is working on. It is
        // checked against the key |persona|goal|language| of the bound track.
        String generatingSlot = (String) PrefetchWorker.INSTANCE.getWakeFlow().getValue();
        SlotKey slotKey;
        if (generatingSlot != null && (slotKey = boundTrack) != null &&
                q6.e_2.p0(generatingSlot, "|" + slotKey.persona + "|" + slotKey.goal + "|" + slotKey.language + "|", false)) {
            isGenerating = true;
        }

        // The branch order sets priority: loading, then playing (pause icon), then a file on disk
        // (play), then fetching or generating (spinner, disabled at 0.7), then failed (disabled at
        // 0.4), and otherwise an enabled play button at 0.7. For example, a FAILED slot that
        // already has a filePath still shows an enabled play button at full alpha.
        if (loading) {
            stopSpinner();
            button.setEnabled(false);
            button.setAlpha(0.45f);
        } else if (isCurrentlyPlaying) {
            stopSpinner();
            button.setImageResource(R.drawable.ic_preview_pause);
            button.setEnabled(true);
            button.setAlpha(1.0f);
        } else if (hasFile) {
            stopSpinner();
            button.setImageResource(R.drawable.ic_preview_play);
            button.setEnabled(true);
            button.setAlpha(1.0f);
        } else if (info.state == FetchState.FETCHING) {
            startSpinner();
            button.setEnabled(false);
            button.setAlpha(0.7f);
        } else if (isGenerating) {
            startSpinner();
            button.setEnabled(false);
            button.setAlpha(0.7f);
        } else if (info.state == FetchState.FAILED) {
            stopSpinner();
            button.setImageResource(R.drawable.ic_preview_play);
            button.setEnabled(false);
            button.setAlpha(0.4f);
        } else {
            stopSpinner();
            button.setImageResource(R.drawable.ic_preview_play);
            button.setEnabled(true);
            button.setAlpha(0.7f);
        }
    }

    public final void setLoading(boolean isLoading) {
        boolean wasLoading = loading;
        loading = isLoading;
        // Starting a load only dims and disables the button, leaving the icon and any running
        // spinner as they were.
        if (isLoading) {
            button.setEnabled(false);
            button.setAlpha(0.45f);
            return;
        }
        // Ending a load that was not active does nothing, so repeated setLoading(false) calls do
        // not re-render.
        if (!wasLoading) return;

        SlotKey currentTrack = boundTrack;
        if (currentTrack != null) {
            SlotInfo info = PreviewStateStore.getState(currentTrack);
            boolean isCurrentlyPlaying = false;
            // The slot counts as playing only if it is PreviewPlayer's current track and the
            // preview MediaPlayer reports isPlaying.
            if (i6.h.a(PreviewPlayer.currentTrack, currentTrack)) {
                MediaPlayer mp2 = PreviewPlayer.previewPlayer;
                isCurrentlyPlaying = mp2 != null && mp2.isPlaying();
            }
            render(info, isCurrentlyPlaying);
        }
    }

    public final void startSpinner() {
        android.animation.ObjectAnimator existing = spinnerAnimator;
        // A running animator is kept, so repeated renders during a fetch do not restart the
        // rotation.
        if (existing != null && existing.isRunning()) return;

        Drawable drawable = context.getDrawable(R.drawable.ic_preview_spinner);
        // mutate() gives this button its own drawable state, so animating its level does not
        // change other uses of the same resource.
        Drawable mutated = drawable != null ? drawable.mutate() : null;
        if (mutated == null) return;
        button.setImageDrawable(mutated);

        android.animation.ObjectAnimator anim = android.animation.ObjectAnimator.ofInt(
                mutated, "level", 0, 10000);
        anim.setDuration(900);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        spinnerAnimator = anim;
    }

    public final void stopSpinner() {
        android.animation.ObjectAnimator anim = spinnerAnimator;
        // The icon is not reset here. Each render branch that stops the spinner sets its own icon,
        // except the loading branch.
        if (anim != null) anim.cancel();
        spinnerAnimator = null;
    }
}
