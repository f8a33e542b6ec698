// Stand-in for R8's merged Parcelable.Creator under its minified name (kind 29: motion-photo metadata).
package android.support.v4.media;

public class c_2 extends ParcelCreator {
    public c_2(int kind) {
        super(kind);
    }
}
