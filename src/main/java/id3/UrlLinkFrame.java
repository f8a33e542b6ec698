/*
 * Holds an ID3 URL link frame whose id is supplied by the caller, along with a description and a
 * URL. It round-trips through a Parcel, and both equality and hashing use the id, description and
 * url.
 */
package id3;

import app.alarm.async.Format;

import media.Util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class UrlLinkFrame extends Id3Frame {
    public static final Parcelable.Creator<UrlLinkFrame> CREATOR = new android.support.v4.media.ParcelCreator(28);
    public final String description;
    public final String url;

    public UrlLinkFrame(String id, String description, String url) {
        super(id);
        this.description = description;
        this.url = url;
    }

    public UrlLinkFrame(Parcel parcel) {
        // writeToParcel writes the id first, so it is read first here and passed straight to the
        // superclass.
        super(parcel.readString());
        int sdkInt = Util.SDK_INT;
        this.description = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UrlLinkFrame.class != obj.getClass()) {
            return false;
        }
        UrlLinkFrame urlLinkFrame = (UrlLinkFrame) obj;
        // The id is checked first, so frames with different ids are unequal even when their
        // descriptions and urls match.
        if (!this.id.equals(urlLinkFrame.id)) {
            return false;
        }
        int sdkInt = Util.SDK_INT;
        if (Objects.equals(this.description, urlLinkFrame.description) && Objects.equals(this.url, urlLinkFrame.url)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The id part comes from Format.hashString given seed 527 and multiplier 31. Description
        // and url are then folded in with 31, each counting as 0 when null.
        int c = Format.hashString(527, 31, this.id);
        String str = this.description;
        int hashCode = (c + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The description is left out of the printed form.
        return this.id + ": url=" + this.url;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.description);
        parcel.writeString(this.url);
    }
}
