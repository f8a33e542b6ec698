/*
 * Shows a short coloured banner over an activity's content view and removes any earlier dismissal
 * that is still pending. The banner is inflated once, tagged, and reused by later calls, which
 * only recolour it and replace its text. Each call fades and slides the banner in, then schedules
 * a follow-up task on the main thread 2.5 s later. When no usable content container exists, or the
 * activity is finishing, a toast is shown instead.
 */
package app.ui.notice;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galradex.aialarm.R;

import errors.WhenBranchException;

import i6.h;

import insets.InsetsListener;

import j1.H_2;
import j1.x_2;
import j1.z_2;

import java.util.Locale;
import java.util.WeakHashMap;

import app.entitlement.BackgroundTask;

import app.alarm.category.ActionCategories;

public final class Notice {
    /**
     * Bound to the main looper, so the scheduled follow-up always runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showWarning(Activity activity, String message) {
        show(activity, NoticeType.WARN, message);
    }

    // Shows a banner at the top of the activity's content, falling back to a toast
    public static void show(Activity activity, NoticeType noticeType, String message) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            Toast.makeText(activity, message, 0).show();
            return;
        }
        View overlay = null;
        Window window = activity.getWindow();
        ViewGroup content;
        if (window != null) {
            View decorView = window.getDecorView();
            content = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        } else {
            content = null;
        }
        if (content != null) {
            content = (ViewGroup) content.findViewById(16908290);
        }
        if (content == null) {
            Toast.makeText(activity, message, 0).show();
            return;
        }
        // Finding an earlier banner by its tag lets repeated notices update one view instead of
        // stacking new ones.
        View findViewWithTag = content.findViewWithTag("com.galradex.aialarm.ui.Notice.overlay");
        if (findViewWithTag instanceof ViewGroup) {
            overlay = findViewWithTag;
        }
        int i;
        if (overlay == null) {
            String str2 = "com.galradex.aialarm.ui.Notice.overlay";
            overlay = LayoutInflater.from(activity)
                    .inflate(R.layout.view_notice_overlay, content, false);
            overlay.setTag(str2);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-1, -2);
            p.gravity = 48;
            // The side margin is 16 dp converted to pixels; at a density of 2.75 that is 44 px.
            i = (int) (16 * activity.getResources().getDisplayMetrics().density);
            p.leftMargin = i;
            p.rightMargin = i;
            overlay.setLayoutParams(p);
            InsetsListener insetsListener = new InsetsListener(2, activity);
            WeakHashMap weakHashMap = H_2.a;
            z_2.l(overlay, insetsListener);
            x_2.c(overlay);
            content.addView(overlay);
            overlay.setAlpha(0.0f);
            // A new banner starts transparent and shifted up by 24 dp, the state the entry
            // animation below starts from.
            overlay.setTranslationY(-(24 * activity.getResources().getDisplayMetrics().density));
        }
        switch (noticeType) {
            case INFO:
                i = R.color.status_info;
                break;
            case OK:
                i = R.color.status_ok;
                break;
            case WARN:
                i = R.color.status_warning;
                break;
            default:
                throw new WhenBranchException(0);
        }
        int color = activity.getColor(i);
        View findViewById = overlay.findViewById(R.id.viewAccentBar);
        if (findViewById != null) {
            findViewById.setBackgroundColor(color);
        }
        TextView textView = (TextView) overlay.findViewById(R.id.tvTitle);
        if (textView != null) {
            switch (noticeType) {
                case INFO:
                    i = R.string.notice_title_info;
                    break;
                case OK:
                    i = R.string.notice_title_ok;
                    break;
                case WARN:
                    i = R.string.notice_title_warning;
                    break;
                default:
                    throw new WhenBranchException(0);
            }
            String string = activity.getString(i);
            h.d(string, "getString(...)");
            String str3 = "toUpperCase(...)";
            // Casing with Locale.ROOT gives the same result in every device locale.
            h.d(string.toUpperCase(Locale.ROOT), str3);
            textView.setText(string.toUpperCase(Locale.ROOT));
            textView.setTextColor(color);
            ActionCategories.setFontWeight(textView, 600);
            textView.setLetterSpacing(0.14f);
        }
        TextView textView2 = (TextView) overlay.findViewById(R.id.tvMessage);
        if (textView2 != null) {
            textView2.setText(message);
            textView2.setMaxLines(7);
        }
        Handler handler = mainHandler;
        // Uses the overlay as the token, so the follow-up scheduled by an earlier call is
        // cancelled and a new notice gets the full 2500 ms.
        handler.removeCallbacksAndMessages(overlay);
        overlay.animate()
                .alpha(1.0f)
                .translationY(0.0f)
                .setDuration(180L)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        // Posting with the overlay as the token is what allows the removeCallbacksAndMessages call
        // above to cancel this task later.
        handler.postAtTime(
                new BackgroundTask(overlay, 1, activity),
                overlay,
                SystemClock.uptimeMillis() + 2500L);
    }
}
