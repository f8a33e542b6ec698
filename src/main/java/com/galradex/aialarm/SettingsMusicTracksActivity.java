/*
 * Lists the music tracks stored in the app's music_tracks folder, each with a play/stop button and
 * a delete button, or shows an empty message. loadTracks rebuilds the list from scratch on setup
 * and on every resume. It keeps only names whose sanitized .mp3 file exists and is non-empty.
 * player and playingTrack hold the preview state; stopPreview releases the player, clears the
 * name, and runs on pause.
 */
package com.galradex.aialarm;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alarm.audio.AudioCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import app.alarm.ui2.MultiClickListener;
import app.alarm.ui2.AlarmClickListener;
import app.alarm.ui2.BaseSwipeBackActivity;

public final class SettingsMusicTracksActivity extends BaseSwipeBackActivity {
    public static final int NO_FLAGS = 0;
    public static final int NONE = 0;

    public MediaPlayer player;
    public String playingTrack;

    @Override
    public final int getContentLayoutId() { return R.layout.alarm_music_tracks; }
    @Override
    public final int getTitleResId() { return R.string.settings_music_tracks_title; }

    @Override
    public final void setupViews() {
        loadTracks();
    }

    public final void loadTracks() {
        LinearLayout trackList = findViewById(R.id.trackList);
        TextView emptyText = findViewById(R.id.emptyText);
        trackList.removeAllViews();

        File tDir = new File(getFilesDir(), "music_tracks");
        List<String> tracks;
        if (!tDir.isDirectory()) {
            // Without the folder no track file can exist, so the list falls back to U5.v_2.p
            // instead of reading names.
            tracks = U5.v_2.p;
        } else {
            Iterable names = AudioCacheUtils.getMusicTracks(this);
            ArrayList result = new ArrayList();
            for (Object element : names) {
                Object asObj;
                Object n = asObj = element;
                String name = (String) asObj;
                // Characters other than letters, digits, dot, underscore, hyphen and space become
                // underscores; for example, "Rise & Shine" maps to "Rise _ Shine.mp3".
                Pattern patternCompile = Pattern.compile("[^A-Za-z0-9._\\- ]");
                String sanitized = patternCompile.matcher(name).replaceAll("_");
                String str = sanitized.concat(".mp3");
                File f = new File(tDir, str);
                // A missing or zero-length file drops the name, so empty files are never listed.
                boolean usable = f.isFile() && f.length() > 0;
                if (usable) {
                    // The unsanitized name is kept, so rows display and pass along the stored
                    // name, not the file name.
                    result.add(n);
                }
            }
            tracks = result;
        }

        if (tracks.isEmpty()) {
            trackList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }

        trackList.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);

        LayoutInflater inf = LayoutInflater.from(this);
        Iterator it = tracks.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object ind = it.next();
            int idx = index + 1;
            String track = (String) ind;
            View row = inf.inflate(R.layout.row_track, trackList, false);
            ((TextView) row.findViewById(R.id.trackName)).setText(track);

            ImageButton playBtn = row.findViewById(R.id.trackPlayBtn);
            // The row for playingTrack shows the stop icon, so rebuilding the list while a track
            // plays keeps that state visible.
            playBtn.setImageResource(Objects.equals(playingTrack, track) ? R.drawable.ic_stop : R.drawable.ic_play);
            playBtn.setOnClickListener(new MultiClickListener(this, track, playBtn, 5));
            ((ImageButton) row.findViewById(R.id.trackDeleteBtn)).setOnClickListener(new AlarmClickListener(this, 11, track));

            trackList.addView(row);

            // Dividers go only between rows. With 3 tracks, indices 0 and 1 each add one, giving
            // 2, and none follows the last row.
            if (index < tracks.size() - 1) {
                View div = new View(this);
                div.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
                div.setBackgroundColor(getColor(R.color.divider));
                trackList.addView(div);
            }
            index = idx;
        }
    }

    public final void stopPreview() {
        if (player != null) {
            try { if (player.isPlaying()) player.stop(); } catch (Throwable stopErr) {
                k6.a_2.m(stopErr);
            }
            try { player.release(); } catch (Throwable releaseErr) {
                k6.a_2.m(releaseErr);
            }
            player = null;
        }
        // Clearing the name means the next loadTracks shows every row with the play icon.
        playingTrack = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadTracks();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // loadTracks runs again on resume after this has cleared playingTrack, so no row comes
        // back showing stop.
        stopPreview();
    }
}
