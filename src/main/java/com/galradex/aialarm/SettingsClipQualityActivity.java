/*
 * Lets the user pick a clip quality of 1, 3 or 5 and lists the clips for it, with preview
 * playback. Each quality button gets a ClipQualityClickListener that holds all three buttons and a
 * code from 0 to 2. selectQuality restyles the buttons and reloads the list. loadClips resets the
 * status, empty and row views and the playback state, then hands those views to a
 * MagicReminderBaker task in the background. player, playingId, playingButton, animator and
 * lockedButtons hold the playback state, and stopPlayback returns it to idle, including on pause.
 */
package com.galradex.aialarm;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;

import api.ApiClient;

import app.alarm.ui2.ClipQualityClickListener;
import app.alarm.ui2.MagicReminderBaker;
import app.alarm.ui2.BaseSwipeBackActivity;

public final class SettingsClipQualityActivity extends BaseSwipeBackActivity {
    public static final int NO_FLAGS = 0;
    public static final int COMPANION_ID = 0;
    public static final int screenId = 0;

    /**
     * The default of 3 is what the first loadClips in setupViews uses, before any button is
     * pressed.
     */
    public int selectedQuality = 3; // 1, 3, 5

    @Override public final int getContentLayoutId() { return R.layout.activity_settings_clip_quality; }
    @Override public final int getTitleResId() { return R.string.settings_clip_quality_title; }

    @Override
    public final void setupViews() {
        AppCompatButton btnQ1 = findViewById(R.id.btnQ1);
        AppCompatButton btnQ3 = findViewById(R.id.btnQ3);
        AppCompatButton btnQ5 = findViewById(R.id.btnQ5);

        btnQ1.setOnClickListener(new ClipQualityClickListener(this, btnQ1, btnQ3, btnQ5, 0));
        btnQ3.setOnClickListener(new ClipQualityClickListener(this, btnQ1, btnQ3, btnQ5, 1));
        btnQ5.setOnClickListener(new ClipQualityClickListener(this, btnQ1, btnQ3, btnQ5, 2));

        loadClips();
    }

    /**
     * Static, and given the activity only to resolve colors. A selected button gets the filled
     * primary background; the others get the outline.
     */
    public static final void styleQualityButton(SettingsClipQualityActivity qualityActivity, AppCompatButton button, boolean sel) {
        button.setBackgroundResource(sel ? R.drawable.bg_button_primary : R.drawable.bg_button_outline);
        button.setTextColor(qualityActivity.getColor(sel ? R.color.text_on_accent : R.color.text_secondary));
    }

    public final void selectQuality(int q, AppCompatButton btnQ1, AppCompatButton btnQ3, AppCompatButton btnQ5) {
        selectedQuality = q;
        // Exactly one button is highlighted when q is 1, 3 or 5; any other value leaves all three
        // outlined.
        styleQualityButton(this, btnQ1, q == 1);
        styleQualityButton(this, btnQ3, q == 3);
        styleQualityButton(this, btnQ5, q == 5);
        loadClips();
    }

    public MediaPlayer player;
    /**
     * -1 means nothing is playing, and stopPlayback sets it back to that.
     */
    public int playingId = -1;
    public ImageButton playingButton;
    public ObjectAnimator animator;
    /**
     * Buttons disabled during playback are collected here so that stopPlayback can enable them
     * again and restore full opacity.
     */
    public final java.util.ArrayList<ImageButton> lockedButtons = new java.util.ArrayList<>();

    public final void loadClips() {
        TextView statusText = findViewById(R.id.status);
        TextView emptyText = findViewById(R.id.empty);
        LinearLayout rowsLayout = findViewById(R.id.rows);

        statusText.setVisibility(View.VISIBLE);
        // The ellipsis marks a load in progress.
        statusText.setText("…");
        emptyText.setVisibility(View.GONE);
        rowsLayout.removeAllViews();
        // Reset locked/playing UI
        lockedButtons.clear();
        playingButton = null;
        if (animator != null) animator.cancel(); animator = null;
        stopPlayback();

        ApiClient.runInBackground("clip-quality-load", new MagicReminderBaker(this, statusText, emptyText, rowsLayout, 2));
    }

    public final void stopPlayback() {
        if (player != null) {
            // Stop and release each have their own try block, so a failing stop still lets release
            // run.
            try { if (player.isPlaying()) player.stop(); } catch (Throwable stopErr) {
                k6.a_2.m(stopErr);
            }
            try { player.release(); } catch (Throwable releaseErr) {
                k6.a_2.m(releaseErr);
            }
        }
        player = null; playingId = -1;
        if (animator != null) { animator.cancel(); animator = null; }
        // Puts the button back to the play icon, tinted with the secondary text color.
        if (playingButton != null) { playingButton.setImageResource(R.drawable.ic_play); playingButton.setImageTintList(ColorStateList.valueOf(getColor(R.color.text_secondary))); }
        playingButton = null;
        // Unlock locked items
        for (ImageButton b : lockedButtons) { b.setEnabled(true); b.setAlpha(1f); }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops audio and animation whenever the screen leaves the foreground.
        stopPlayback();
    }
}
