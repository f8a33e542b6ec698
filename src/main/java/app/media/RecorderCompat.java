package app.media;

import android.content.Context;
import android.media.MediaRecorder;

/** The API 31 MediaRecorder constructor that takes a context. */
public final class RecorderCompat {
    private RecorderCompat() {
    }

    public static MediaRecorder create(Context context) {
        return new MediaRecorder(context);
    }
}
