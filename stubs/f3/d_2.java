// Stand-in for androidx.work.impl.background.greedy.TimeLimiter under its minified name: the launcher it stops work with.
package f3;

public class d_2 {
    /** The minified launcher. */
    public final Launcher b;

    public d_2(Launcher launcher) {
        b = launcher;
    }

    /** Stand-in for androidx.work.impl.WorkLauncher. */
    public interface Launcher {
        /** The minified stopWorkWithReason. */
        void r(e3.j_2 token, int reason);
    }
}
