// Stand-in for androidx.activity.ComponentActivity (minified d.l): p_3.a = getLifecycle().addObserver; H = a
// static read before its members.
package d;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleObserver;

public class l extends ComponentActivity {
    public static int H;
    public final Registry p_3 = new Registry();

    public final class Registry {
        public void a(LifecycleObserver observer) {
            getLifecycle().addObserver(observer);
        }
    }
}
