/*
 * Holds an ID3 PRIV frame: an owner identifier and opaque private bytes. It round-trips through a
 * Parcel, writing the owner and then the data, and compares by owner and by data content.
 */
package id3;

import media.Util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class PrivFrame extends Id3Frame {
    public static final Parcelable.Creator<PrivFrame> CREATOR = new android.support.v4.media.ParcelCreator(26);
    public final byte[] data;
    public final String owner;

    public PrivFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    /**
     * Must read the owner before the data to match writeToParcel.
     */
    public PrivFrame(Parcel parcel) {
        super("PRIV");
        String readString = parcel.readString();
        int sdkInt = Util.SDK_INT;
        this.owner = readString;
        this.data = parcel.createByteArray();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame privFrame = (PrivFrame) obj;
        int sdkInt = Util.SDK_INT;
        // The data arrays are compared element by element, not by reference.
        if (!Objects.equals(this.owner, privFrame.owner) || !Arrays.equals(this.data, privFrame.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.owner;
        // A null owner and null data both hash to 0, so a frame with both null hashes to 527*31 =
        // 16337.
        return Arrays.hashCode(this.data) + ((527 + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Prints only the id and owner and leaves out the data bytes.
        return this.id + ": owner=" + this.owner;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.data);
    }
}
