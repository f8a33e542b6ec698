// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt (Compose): plain values, nothing is drawn.
package C;

public class e_2 {
    public static d_2 a(float size) {
        b_2 corner = new b_2(size);
        return new d_2(corner, corner, corner, corner);
    }

    public static d_2 a(int size) {
        return a((float) size);
    }
}
