// Stand-in for androidx.compose.foundation.text.ClickableTextKt (Compose): plain values, nothing is drawn.
package D;

import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public class g0_2 {
    // ClickableText: each annotated range of the text is a link whose tap hands its start offset to onClick
    // (style ranges carry no tag and take no tap).
    public static void d(y0.d_2 text, V.n_2 modifier, y0.z_2 style, boolean softWrap, int overflow, int maxLines,
            Object onTextLayout, Object onClick, Composer composer, int changed) {
        SpannableString shown = new SpannableString(text.a);
        for (Object item : text.items) {
            y0.c_2 range = (y0.c_2) item;
            if (range.kind.isEmpty()) continue;
            shown.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ((Function1) onClick).invoke(range.start);
                }
            }, range.start, range.end, 0);
        }
        Composer.showText(shown);
    }
}
