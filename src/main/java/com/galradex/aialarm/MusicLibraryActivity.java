package com.galradex.aialarm;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.activity.ComponentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.alarm.ui2.DiagLog;
import app.alarm.ui2.MusicLibraryLambda;
import app.music.MusicSource;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import runtime.ComposableLambda;
import ui.ComposeHost;

/**
 * Music library screen: the built-in tracks and the user's imported tracks, with preview, rename,
 * remove and import. The composable content hands its state setters to tracksListener and
 * onPreviewChanged.
 */
public final class MusicLibraryActivity extends ComponentActivity {
    public static final int NONE = 0;
    public MediaPlayer previewPlayer;
    /** Sets the slug of the track being previewed, or null when none is. */
    public Function1 onPreviewChanged;
    /** Sets the track list the screen shows. */
    public Function1 tracksListener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComposeHost.setContent(this, new ComposableLambda(-1504286186, true, new MusicLibraryLambda(this, 1)));
    }

    /** Stops and releases the preview player, if any, and clears the previewed track. */
    public final void stopPreview() {
        MediaPlayer player = this.previewPlayer;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // A player that never started cannot be stopped; it is still released below.
            }
            player.release();
            this.previewPlayer = null;
        }
        Function1 callback = this.onPreviewChanged;
        if (callback != null) {
            callback.invoke(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopPreview();
    }

    /** Request 1001 is the audio document picked in MusicLibraryAction; it is imported off the main thread. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data != null ? data.getData() : null;
        if (requestCode != 1001 || resultCode != RESULT_OK || uri == null) {
            return;
        }
        new Thread(() -> {
            try {
                importTrack(uri);
                runOnUiThread(() -> {
                    Function1 callback = this.tracksListener;
                    if (callback != null) {
                        callback.invoke(MusicSource.allTracks(this));
                    }
                });
            } catch (Exception e) {
                DiagLog.info("MusicLibrary", "import failed: " + e.getMessage());
            }
        }).start();
    }

    /** Copies the picked document to the cache, reads its name and length, and stores it as a user track. */
    private void importTrack(Uri uri) throws Exception {
        String name = "Track";
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        File cached = new File(getCacheDir(), "import_" + System.currentTimeMillis() + "." + StringsKt.substringAfterLast(name, '.', "mp3"));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(cached)) {
            ByteStreamsKt.copyTo(in, out, 8192);
        }
        int durationMs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(cached.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration != null ? Integer.parseInt(duration) : 0;
        } catch (RuntimeException e) {
            // An unreadable length is stored as 0.
        } finally {
            retriever.release();
        }
        try {
            MusicSource.importTrack(this, StringsKt.substringBeforeLast(name, '.', name), cached, durationMs);
        } finally {
            cached.delete();
        }
    }
}
