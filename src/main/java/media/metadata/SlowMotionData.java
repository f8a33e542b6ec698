/*
 * Holds a list of slow-motion segments and rejects, at construction, a list in which a segment
 * starts before the one before it ends. Equality, the hash and the text form all delegate to the
 * list. The list goes to a parcel through writeList and is rebuilt by CreatorFactory type 0.
 */
package media.metadata;

import entries.MetadataEntry;

import common.Assertions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A {@link MetadataEntry} containing slow-motion metadata. */
public final class SlowMotionData implements MetadataEntry {

  public static final Parcelable.Creator<SlowMotionData> CREATOR =
      new CreatorFactory(0);

  /**
   * The caller's list is stored as given, not copied; the constructor casts elements to
   * SlowMotionSegment, so an element of another type fails with ClassCastException.
   */
  public final ArrayList segments;

  /**
   * @param segments The {@link SlowMotionSegment}s of the slow motion data.
   */
  public SlowMotionData(ArrayList segments) {
    this.segments = segments;
    // Only neighbours are compared, so the check relies on segments being in time order, and an
    // empty or one-element list always passes. For example, [0,100] then [100,200] passes because
    // touching ends are allowed, while [0,100] then [50,200] sets overlapping.
    boolean overlapping = false;
    if (!segments.isEmpty()) {
      long previousEnd = ((SlowMotionSegment) segments.get(0)).endTimeMs;
      int i = 1;
      while (true) {
        if (i >= segments.size()) {
          break;
        }
        if (((SlowMotionSegment) segments.get(i)).startTimeMs < previousEnd) {
          overlapping = true;
          break;
        }
        long end = ((SlowMotionSegment) segments.get(i)).endTimeMs;
        i++;
        previousEnd = end;
      }
    }
    Assertions.checkArgument(!overlapping);
  }

  // Parcelable implementation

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
    SlowMotionData other = (SlowMotionData) obj;
    return this.segments.equals(other.segments);
  }

  @Override
  public int hashCode() {
    return this.segments.hashCode();
  }

  @Override
  public String toString() {
    return "SlowMotion: segments=" + this.segments;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.segments);
  }

}
