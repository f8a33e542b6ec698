// Stand-in for com.google.android.material.animation.AnimationUtils (minified k4.a_2): a = lerp.
package k4;

public final class a_2 {
    public static float a(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
