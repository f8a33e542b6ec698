// Stand-in for androidx.media3.extractor.metadata.id3.ApicFrame: an attached picture, kept as parcelled.
package frames;

import android.os.Parcel;

import id3.Id3Frame;

/**
 * Compares by identity, unlike media3's ApicFrame, which compares fields and picture bytes.
 */
public final class ApicFrame extends Id3Frame {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(Parcel in) {
        super("APIC");
        mimeType = in.readString();
        description = in.readString();
        pictureType = in.readInt();
        pictureData = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(pictureType);
        dest.writeByteArray(pictureData);
    }
}
