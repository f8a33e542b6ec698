// Stand-in for a holder of the default SizeTransform (Compose): plain values, nothing is drawn.
package animation;

import animspec.SizeTransform;

public class SizeTransformHolder {
    public static final SizeTransform none = new SizeTransform();
}
