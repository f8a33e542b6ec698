// Stand-in for androidx.activity.result.ActivityResultCallback (minified g.b_2): b = onActivityResult.
package g;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {
    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
