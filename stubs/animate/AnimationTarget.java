// Stand-in for the animate() block receiving each frame (Compose): plain values, nothing is drawn.
package animate;

public interface AnimationTarget {
    void update(Object value, Float velocity);
}
