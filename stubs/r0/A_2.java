// Stand-in for androidx.compose.ui.contentcapture.ContentCaptureManager translation helper (Compose): plain values, nothing is drawn.
package r0;

import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;
import kotlin.jvm.functions.Function1;

public class A_2 {
    // onVirtualViewTranslationResponses: each translated text replaces the text of its node.
    public static void a(E_2 manager, LongSparseArray response) {
        for (int i = 0; i < response.size(); i++) {
            ViewTranslationResponse translation = (ViewTranslationResponse) response.valueAt(i);
            TranslationResponseValue value = translation == null ? null : translation.getValue("android:text");
            CharSequence text = value == null ? null : value.getText();
            Function1 action = manager.textSubstitutions.get((int) response.keyAt(i));
            if (text != null && action != null) {
                action.invoke(text.toString());
            }
        }
    }
}
