/*
 * Represents one slow-motion interval with a start and end in milliseconds and a speed divisor,
 * and requires the start to be strictly before the end. Value equality and hashing cover all three
 * fields. writeToParcel writes start, end and divisor in the order CreatorFactory type 1 reads
 * them back.
 */
package media.metadata;

import common.Assertions;
import common.Util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

/** A segment of slow-motion data. */
public final class SlowMotionSegment implements Parcelable {

  public static final Parcelable.Creator<SlowMotionSegment> CREATOR =
      new CreatorFactory(1);

  /** The start time of this segment, in milliseconds. */
  public final long startTimeMs;

  /** The end time of this segment, in milliseconds. */
  public final long endTimeMs;

  /** The speed divisor of this segment. */
  public final int speedDivisor;

  /**
   * Parameter order is divisor, start, end, unlike the field and parcel order. A zero-length
   * segment such as start 5, end 5 fails the check, as does a reversed one.
   */
  public SlowMotionSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
    Assertions.checkArgument(startTimeMs < endTimeMs); // Sanity check.
    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.speedDivisor = speedDivisor;
  }

  // Parcelable implementation.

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

    SlowMotionSegment segment = (SlowMotionSegment) obj;
    return startTimeMs == segment.startTimeMs
        && endTimeMs == segment.endTimeMs
        && speedDivisor == segment.speedDivisor;
  }

  @Override
  public int hashCode() {
    // The two longs and the int are boxed into one array so Arrays.hashCode combines exactly the
    // fields that equals compares.
    return Arrays.hashCode(
        new Object[] {startTimeMs, endTimeMs, speedDivisor});
  }

  @Override
  public String toString() {
    int apiLevel = Util.apiLevel;
    Locale locale = Locale.US;
    return "Segment: startTimeMs=" + startTimeMs + ", endTimeMs=" + endTimeMs + ", speedDivisor=" + speedDivisor;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(startTimeMs);
    dest.writeLong(endTimeMs);
    dest.writeInt(speedDivisor);
  }

}
