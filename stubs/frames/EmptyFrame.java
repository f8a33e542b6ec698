// Stand-in for androidx.media3.extractor.metadata.scte35.SpliceNullCommand: a splice command with no content.
package frames;

import android.os.Parcel;

import entries.MetadataEntry;

public final class EmptyFrame implements MetadataEntry {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
