// Stand-in for androidx.media3.common.MimeTypes under its minified name.
package I1;

public final class G_2 {
    /** The minified getTrackType: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
    public static int f(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-media3-cues")
                || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")
                || mimeType.equals("application/cea-608") || mimeType.equals("application/cea-708")
                || mimeType.equals("application/x-quicktime-tx3g") || mimeType.equals("application/x-mp4-vtt")) {
            return 3;
        }
        // Unlike media3, metadata types such as application/id3 get no track type of their own
        // here and fall through to -1.
        return mimeType.startsWith("image/") ? 4 : -1;
    }

    /** The minified normalizeMimeType. */
    public static String j(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        switch (mimeType) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return mimeType;
        }
    }
}
