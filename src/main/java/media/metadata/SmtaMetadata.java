/*
 * Carries a capture frame rate and svcTemporalLayerCount as metadata, with value equality, hashing
 * and a parcel form that CreatorFactory type 2 reads back through the Parcel constructor.
 */
package media.metadata;

import entries.MetadataEntry;

import android.os.Parcel;
import android.os.Parcelable;

/** A metadata entry for smta data. */
public final class SmtaMetadata implements MetadataEntry {

  public static final Parcelable.Creator<SmtaMetadata> CREATOR =
      new CreatorFactory(2);

  public final float captureFrameRate;

  public final int svcTemporalLayerCount;

  /**
   * The constructor takes the layer count first, while the fields and the parcel put the frame
   * rate first.
   */
  public SmtaMetadata(int svcTemporalLayerCount, float captureFrameRate) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
  }

  public SmtaMetadata(Parcel parcel) {
    // Reads the rate, then the count, the order writeToParcel uses.
    captureFrameRate = parcel.readFloat();
    svcTemporalLayerCount = parcel.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    SmtaMetadata other = (SmtaMetadata) obj;
    return captureFrameRate == other.captureFrameRate
        && svcTemporalLayerCount == other.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    // Starts from 17 × 31 = 527, adds the float's hash, multiplies by 31 and adds the count. For
    // example, rate 0.0f hashes to 0, so count 3 gives 527 × 31 + 3 = 16340.
    return ((527 + Float.valueOf(captureFrameRate).hashCode()) * 31)
        + svcTemporalLayerCount;
  }

  @Override
  public String toString() {
    return "smta: captureFrameRate=" + captureFrameRate + ", svcTemporalLayerCount=" + svcTemporalLayerCount;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(captureFrameRate);
    dest.writeInt(svcTemporalLayerCount);
  }

}
