// Stand-in for androidx.activity.compose.ComponentActivityKt: setContent runs the content with a fresh composer
// and the activity as LocalContext, and again when a state made in it changes; what it shows or hands a handler to
// becomes views of the content view (see Composer).
package androidx.activity.compose;

import android.widget.LinearLayout;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function2;

public class ComponentActivityKt {
    public static void setContent(ComponentActivity activity, Function2 content) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);
        // composer.Composer is the last of the Composer's names, so the content may cast it to any of them.
        Composer composer = new composer.Composer();
        composer.compose(root, () -> {
            composer.startProviders(new ProvidedValue[] {AndroidCompositionLocals_androidKt.getLocalContext().provides(activity)});
            content.invoke(composer, 0);
            composer.endProviders();
        });
    }
}
