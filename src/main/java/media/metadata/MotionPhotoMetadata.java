/*
 * Holds five long values giving the photo and video start positions and sizes and the photo's
 * presentation timestamp. Value equality, the hash and the text form all cover the five fields.
 * Parcel support writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must change together. The constructors only assign the fields and
 * check nothing, so any long values are accepted.
 */
package media.metadata;

import entries.MetadataEntry;

import android.os.Parcel;
import android.os.Parcelable;

import app.alarm.audio.AudioCacheUtils;

/** A {@link MetadataEntry} containing MotionPhoto metadata. */
public final class MotionPhotoMetadata implements MetadataEntry {

  public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR =
      new android.support.v4.media.c_2(29);

  public final long photoStartPosition;

  public final long photoSize;

  public final long photoPresentationTimestampUs;

  public final long videoStartPosition;

  public final long videoSize;

  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  /**
   * Order must match writeToParcel exactly: photo start, photo size, timestamp, video start, video
   * size. Because all five are longs, a swap would mix values with no error.
   */
  public MotionPhotoMetadata(Parcel in) {
    photoStartPosition = in.readLong();
    photoSize = in.readLong();
    photoPresentationTimestampUs = in.readLong();
    videoStartPosition = in.readLong();
    videoSize = in.readLong();
  }

  // Entry implementation.

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Exact class comparison is used; since the class is final, this accepts the same objects
    // instanceof would, and null returns false.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
    return photoStartPosition == other.photoStartPosition
        && photoSize == other.photoSize
        && photoPresentationTimestampUs == other.photoPresentationTimestampUs
        && videoStartPosition == other.videoStartPosition
        && videoSize == other.videoSize;
  }

  @Override
  public int hashCode() {
    // Seeds with 17 and folds each field in with multiplier 31 in declaration order, using every
    // field that equals compares, so equal objects get equal hashes.
    int result = 17;
    result = 31 * result + AudioCacheUtils.hashLong(photoStartPosition);
    result = 31 * result + AudioCacheUtils.hashLong(photoSize);
    result = 31 * result + AudioCacheUtils.hashLong(photoPresentationTimestampUs);
    result = 31 * result + AudioCacheUtils.hashLong(videoStartPosition);
    result = 31 * result + AudioCacheUtils.hashLong(videoSize);
    return result;
  }

  @Override
  public String toString() {
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }

  // Parcelable implementation.

  @Override
  public int describeContents() {
    // Nothing special such as a file descriptor is written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(photoStartPosition);
    dest.writeLong(photoSize);
    dest.writeLong(photoPresentationTimestampUs);
    dest.writeLong(videoStartPosition);
    dest.writeLong(videoSize);
  }

}
