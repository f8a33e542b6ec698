// Stand-in for a Compose interaction owner (Compose): plain values, nothing is drawn.
package interaction;

public class InteractionTarget {
}
