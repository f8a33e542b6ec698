// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator (minified O2.i_2): g = supportsChangeAnimations.
package O2;

public class i_2 extends N_2 {
    public boolean g = true;
}
