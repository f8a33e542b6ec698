// Stand-in for a media3 metadata entry of unknown type: its identifier and raw bytes, kept as parcelled.
package raw;

import android.os.Parcel;

import entries.MetadataEntry;

public final class UnknownFrame implements MetadataEntry {
    public final String id;
    public final byte[] data;

    public UnknownFrame(Parcel in) {
        id = in.readString();
        data = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByteArray(data);
    }
}
