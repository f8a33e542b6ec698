/*
 * Acts as the Parcelable.Creator for nine classes at once, with type picking the class in both
 * createFromParcel and newArray; any type outside 0 to 8 falls through to UnknownFrame. The
 * numbering must agree between the two methods and each class's CREATOR: SlowMotionData uses 0,
 * SlowMotionSegment 1 and SmtaMetadata 2. Each branch must read fields in the order its class
 * writes them.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import frames.ApicFrame;
import frames.ChapterFrame;
import frames.CommentFrame;
import frames.EmptyFrame;
import frames.TimeRange;
import tags.TagValueFrame;
import raw.UnknownFrame;

public final class CreatorFactory implements Parcelable.Creator {
  public final int type;

  public CreatorFactory(int i) {
    this.type = i;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (type) {
      case 0:
        ArrayList arrayList = new ArrayList();
        // The class loader of SlowMotionSegment is passed so readList can rebuild the segment
        // objects that SlowMotionData wrote with writeList.
        parcel.readList(arrayList, SlowMotionSegment.class.getClassLoader());
        return new SlowMotionData(arrayList);
      case 1:
        // Reads start, end, then divisor, matching SlowMotionSegment.writeToParcel; the
        // constructor takes divisor first, so the values are reordered in the call.
        long startTimeMs = parcel.readLong();
        long endTimeMs = parcel.readLong();
        int speedDivisor = parcel.readInt();
        return new SlowMotionSegment(speedDivisor, startTimeMs, endTimeMs);
      case 2:
        return new SmtaMetadata(parcel);
      case 3:
        return new ApicFrame(parcel);
      case 4:
        return new CommentFrame(parcel);
      case 5:
        // No data is read from the parcel for this type.
        return new EmptyFrame();
      case 6:
        return new ChapterFrame(parcel);
      case 7:
        // Java evaluates arguments left to right, so the first long read becomes the first
        // argument.
        return new TimeRange(parcel.readLong(), parcel.readLong());
      case 8:
        TagValueFrame tagValueFrame = new TagValueFrame(parcel);
        // After the constructor reads its part of the parcel, one more value is read and cast to
        // Integer; it is null if a null was written.
        tagValueFrame.value = (Integer) parcel.readValue(TagValueFrame.class.getClassLoader());
        return tagValueFrame;
      default:
        return new UnknownFrame(parcel);
    }
  }

  @Override
  public final Object[] newArray(int i) {
    switch (type) {
      case 0:
        return new SlowMotionData[i];
      case 1:
        return new SlowMotionSegment[i];
      case 2:
        return new SmtaMetadata[i];
      case 3:
        return new ApicFrame[i];
      case 4:
        return new CommentFrame[i];
      case 5:
        return new EmptyFrame[i];
      case 6:
        return new ChapterFrame[i];
      case 7:
        return new TimeRange[i];
      case 8:
        return new TagValueFrame[i];
      default:
        return new UnknownFrame[i];
    }
  }
}
