// Stand-in for a media3 metadata entry with a key and an Integer value filled in by its Parcelable.Creator.
package tags;

import android.os.Parcel;

import entries.MetadataEntry;

public final class TagValueFrame implements MetadataEntry {
    public final String key;
    public Integer value;

    public TagValueFrame(Parcel in) {
        key = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeValue(value);
    }
}
