// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (minified A1.n_2): p = the extras map.
package A1;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class n_2 {
    public final Map<Object, Object> p = new LinkedHashMap<>();

    public n_2(int unused) {
    }
}
