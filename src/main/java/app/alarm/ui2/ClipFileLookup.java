/*
 * Job for the clip quality screen. It first asks AudioCacheUtils.ensureLibraryClip to put the clip
 * for these parameters in place, then looks for the resulting mp3 under device-protected storage.
 * It then posts a ClipUpdateTask carrying that file, or null, together with the row's button to
 * the UI thread.
 */
package app.alarm.ui2;

import android.widget.ImageButton;

import com.galradex.aialarm.SettingsClipQualityActivity;

import app.alarm.audio.AudioCacheUtils;
import app.clip.ClipUpdateTask;
import app.alarm.async.Format;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

/* Makes sure a library clip is present, looks up its file
 * and hands the result to that row on the UI thread.
 */
public final class ClipFileLookup extends Lambda implements Function0 {
    public final SettingsClipQualityActivity activity;
    public final String voice;
    public final String language;
    public final int variant;
    public final String lookupKey;
    public final int version;
    public final String suffix;
    public final ImageButton button;

    /**
     * Argument order differs from field order. The two ints are variant then version, and the four
     * strings are voice, language, lookupKey and suffix.
     */
    public ClipFileLookup(int i, int i2, ImageButton imageButton,
            SettingsClipQualityActivity settingsClipQualityActivity, String str, String str2,
            String str3, String str4) {
        super(0);
        this.activity = settingsClipQualityActivity;
        this.voice = str;
        this.language = str2;
        this.variant = i;
        this.lookupKey = str3;
        this.version = i2;
        this.suffix = str4;
        this.button = imageButton;
    }

    @Override
    public final Object invoke() {
        boolean ready = AudioCacheUtils.ensureLibraryClip(activity, voice, language,
                variant, lookupKey, version, suffix);
        int i = this.version;
        SettingsClipQualityActivity settingsClipQualityActivity = this.activity;
        File file = null;
        if (ready) {
            Intrinsics.checkNotNullParameter(settingsClipQualityActivity, "ctx");
            // A file is looked for only when ensureLibraryClip returned true and version is
            // positive; otherwise file stays null.
            if (i > 0) {
                // Uses the device-protected storage context, whose files directory can be read
                // before the user first unlocks the device.
                File filesDir = settingsClipQualityActivity.createDeviceProtectedStorageContext().getFilesDir();
                Intrinsics.checkNotNull(filesDir);
                // The builder appends /L, the variant, /V, the version and a slash. So variant 2
                // and version 3 add /L2/V3/ between the language part and lookupKey followed by
                // .mp3.
                String path = Format.appendTail(
                        Format.concat("library/", voice, "/", language, "/L").append(variant)
                                .append("/V").append(i).append("/"),
                        lookupKey, ".mp3");
                File file2 = new File(filesDir, path);
                // A zero-length file counts as absent and is reported as null.
                if (file2.exists() && file2.length() > 0) {
                    file = file2;
                }
            }
        }
        // The lookup result, possibly null, reaches the button only through ClipUpdateTask run on
        // the UI thread.
        this.activity.runOnUiThread(new ClipUpdateTask(this.activity, this.version, this.button,
                file));
        return Unit.INSTANCE;
    }
}
