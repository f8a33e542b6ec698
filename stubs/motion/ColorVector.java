// Stand-in for androidx.compose.animation.core.AnimationVector4D (Compose): plain values, nothing is drawn.
package motion;

public class ColorVector {
    public float first;
    public float second;
    public float third;
    public float alpha;
}
