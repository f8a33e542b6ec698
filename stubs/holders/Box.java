// Stand-in for a captured value holder (Compose): plain values, nothing is drawn.
package holders;

public class Box {
    public Object value;
}
