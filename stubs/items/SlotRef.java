// Stand-in for a slot entry of a Compose item node (Compose): plain values, nothing is drawn.
package items;

public class SlotRef {
}
