// Stand-in for androidx.media3.common.Metadata.Entry: one parcelable piece of media metadata.
package entries;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
}
