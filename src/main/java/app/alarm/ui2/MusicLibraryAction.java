/*
 * No-argument callback for MusicLibraryActivity: kind 0 closes the activity, and any other kind
 * opens the system document picker for audio files.
 */
package app.alarm.ui2;

import android.content.Intent;

import com.galradex.aialarm.MusicLibraryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.music.MusicSource;

public final class MusicLibraryAction extends Lambda implements Function0 {
    public final MusicLibraryActivity activity;
    public final int kind;

    public MusicLibraryAction(MusicLibraryActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                int i = MusicLibraryActivity.NONE;
                MusicLibraryActivity musicLibraryActivity = this.activity;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("audio/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", MusicSource.audioMimeTypes);
                musicLibraryActivity.startActivityForResult(intent, 1001);
                return Unit.INSTANCE;
        }
    }
}
