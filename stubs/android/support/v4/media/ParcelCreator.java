// Stand-in for R8's merged Parcelable.Creator of media3's id3 frames and motion-photo metadata, switched on kind.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import id3.MlltFrame;
import id3.PrivFrame;
import id3.UrlLinkFrame;

import media.metadata.MotionPhotoMetadata;

public class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 25:
                return new MlltFrame(in);
            case 26:
                return new PrivFrame(in);
            case 28:
                return new UrlLinkFrame(in);
            default:
                return new MotionPhotoMetadata(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 25:
                return new MlltFrame[size];
            case 26:
                return new PrivFrame[size];
            case 28:
                return new UrlLinkFrame[size];
            default:
                return new MotionPhotoMetadata[size];
        }
    }
}
