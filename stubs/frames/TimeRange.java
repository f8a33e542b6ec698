// Stand-in for androidx.media3.extractor.metadata.scte35.TimeSignalCommand: a splice time and its playback position.
package frames;

import android.os.Parcel;

import entries.MetadataEntry;

public final class TimeRange implements MetadataEntry {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeRange(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ptsTime);
        dest.writeLong(playbackPositionUs);
    }
}
