// Stand-in for a listener kept by a Compose subscription (Compose): plain values, nothing is drawn.
package items;

public class Listener {
}
