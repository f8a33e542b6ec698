// Stand-in for R8's merged static facade k6.a_2: kotlin.ResultKt (m, d0), Guava's Strings.lenientFormat (R),
// Compose's Size packing (f) and the shadow bitmap, canvas and draw scope cached for it (a, b, c); merged app code:
// the tier upsell gate (c0) and the settings widget-back arrow (U).
package k6;

import com.google.common.base.Strings;
import kotlin.ResultKt;

public final class a_2 {
    public static b0.f_2 a;
    public static b0.d_2 b;
    public static d0.b_2 c;

    public static Object m(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void d0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static String R(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    public static long f(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static void c0(androidx.fragment.app.FragmentActivity activity, app.entitlement.TierFeature feature, String source) {
        app.entitlement.UpsellGate.show(activity, feature, source);
    }

    // The widget-back arrow goes through the back dispatcher, where the toolbar back only finishes.
    public static void U(android.app.Activity activity) {
        activity.onBackPressed();
    }
}
