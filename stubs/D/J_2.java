// Stand-in for the iconVisible lambda of foundation SelectionHandleIcon (Compose): plain values, nothing is drawn.
package D;

public class J_2 {
}
