// Stand-in for androidx.media3.extractor.metadata.id3.Id3Frame: an ID3 frame and its id.
package id3;

import entries.MetadataEntry;

public abstract class Id3Frame implements MetadataEntry {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
