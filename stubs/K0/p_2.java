// Stand-in for a Compose unit companion (Compose): plain values, nothing is drawn.
package K0;

public class p_2 {
    public static int c;
}
