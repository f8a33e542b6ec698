// Stand-in for androidx.appcompat.app.AppCompatActivity (minified j.g_2): m = registerForActivityResult.
package j;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public class g_2 extends A1.G_2 {
    @SuppressWarnings("unchecked")
    public final g.g_2 m(ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback) {
        return new g.g_2(registerForActivityResult((ActivityResultContract<Object, Object>) contract,
                (ActivityResultCallback<Object>) callback));
    }
}
