// Stand-in for androidx.media3.extractor.metadata.id3.CommentFrame: a comment, kept as parcelled.
package frames;

import android.os.Parcel;

import id3.Id3Frame;

/**
 * Compares by identity, unlike media3's CommentFrame, which compares fields.
 */
public final class CommentFrame extends Id3Frame {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(Parcel in) {
        super("COMM");
        language = in.readString();
        description = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(description);
        dest.writeString(text);
    }
}
