// Stand-in for a Compose companion read for its class init (Compose): plain values, nothing is drawn.
package j0;

public class a_2 {
    public static int n;
}
