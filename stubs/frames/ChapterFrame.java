// Stand-in for androidx.media3.extractor.metadata.id3.ChapterFrame: a chapter and its sub-frames, kept as parcelled.
package frames;

import android.os.Parcel;

import id3.Id3Frame;

/**
 * Compares by identity and hides subFrames, unlike media3, which compares fields and offers
 * getSubFrameCount and getSubFrame.
 */
public final class ChapterFrame extends Id3Frame {
    public final String chapterId;
    public final int startTimeMs;
    public final int endTimeMs;
    public final long startOffset;
    public final long endOffset;
    private final Id3Frame[] subFrames;

    public ChapterFrame(Parcel in) {
        super("CHAP");
        chapterId = in.readString();
        startTimeMs = in.readInt();
        endTimeMs = in.readInt();
        startOffset = in.readLong();
        endOffset = in.readLong();
        subFrames = new Id3Frame[in.readInt()];
        for (int i = 0; i < subFrames.length; i++) {
            subFrames[i] = in.readParcelable(Id3Frame.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapterId);
        dest.writeInt(startTimeMs);
        dest.writeInt(endTimeMs);
        dest.writeLong(startOffset);
        dest.writeLong(endOffset);
        dest.writeInt(subFrames.length);
        for (Id3Frame subFrame : subFrames) {
            dest.writeParcelable(subFrame, 0);
        }
    }
}
