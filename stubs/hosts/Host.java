// Stand-in for a Compose scrollable node given semantics (Compose): plain values, nothing is drawn.
package hosts;

public class Host {
    public float value;
    public float maxValue;
}
