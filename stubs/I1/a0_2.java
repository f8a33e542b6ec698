// Stand-in for androidx.media3.common.VideoSize under its minified name.
package I1;

public final class a0_2 {
    public final int width;
    public final int height;

    public a0_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
