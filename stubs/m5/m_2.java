// Stand-in for an unidentified library object that keeps named Boolean values.
package m5;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public final Map<String, Boolean> values = new HashMap<>();

    public void c(String key, Boolean value) {
        values.put(key, value);
    }
}
