/*
 * Runs one of several unrelated actions chosen by the kind given at construction, each using the
 * stored Context. Kind 0 shows a toast, clears any pending state kept by AudioCacheUtils, and
 * replaces the current Activity with NativeAlarmsActivity. Kind 1 hands a kind-2 task to a new
 * single-thread executor, so the work of kind 2 (a call into M2.d_2.s) runs off the calling
 * thread. Kind 3 deals with app locales on API 33 and above and then sets j.k.u. Every other kind
 * calls j.k.o.
 */
package app.entitlement;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.DiagLog;

import com.galradex.aialarm.NativeAlarmsActivity;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRouteTask implements Runnable {
    public final Context context;
    /**
     * Selects the branch in run(). Values 0 to 3 have their own case, and any other value,
     * negative ones included, falls to the default.
     */
    public final int kind;

    public AuthRouteTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(context, "$ctx");
                    Toast.makeText(context, 2131887213, 1).show();
                    // The cast means a kind-0 task must be built with an Activity; any other
                    // Context fails here with ClassCastException after the toast has already been
                    // shown.
                    Activity activity = (Activity) context;
                    if (AudioCacheUtils.isPending(activity)) {
                        AudioCacheUtils.setPending(activity, false);
                    }
                    Object obj = DiagLog.lock;
                    DiagLog.info("AuthCompleteRouter", "routing to NativeAlarmsActivity (post-auth)");
                    Intent intent = new Intent(activity, NativeAlarmsActivity.class);
                    // The intent flags are set before startActivity so they take effect for this
                    // launch.
                    intent.setFlags(268468224);
                    activity.startActivity(intent);
                    // finish() follows startActivity, so the screen that ran this task closes once
                    // the new Activity has been requested.
                    activity.finish();
                    return;
                }
            case 1:
                // With core size 0, at most one thread, an unbounded queue and zero keep-alive,
                // the pool starts one worker for the kind-2 task, and that worker may end as soon
                // as it goes idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new AuthRouteTask(context, 2));
                return;
            case 2:
                M2.d_2.s(context, new M2.b_2(0), M2.d_2.a, false);
                return;
            case 3:
                {
                    int i = Build.VERSION.SDK_INT;
                    // Below API 33 the whole block is skipped and only j.k.u is set.
                    if (i >= 33) {
                        ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                        // The component's enabled state works as a marker. Once this block writes
                        // state 1, later runs compare equal and skip it, so the locale work
                        // happens at most once while the component stays in that state.
                        if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                            f1.d_2 locales;
                            if (i >= 33) {
                                Object localeManager = j.k.b();
                                if (localeManager != null) {
                                    LocaleList list = j.j_2.a(localeManager);
                                    locales = new f1.d_2(new f1.e_2(list));
                                } else {
                                    locales = f1.d_2.b;
                                }
                            } else {
                                locales = j.k.r;
                                if (locales == null) {
                                    locales = f1.d_2.b;
                                }
                            }
                            // Stored locales from Y0.e_2.g are pushed to the "locale" system
                            // service only when the list read above is empty, so a non-empty list
                            // is left untouched.
                            if (locales.a.a.isEmpty()) {
                                String storedLocales = Y0.e_2.g(context);
                                Object systemService = context.getSystemService("locale");
                                if (systemService != null) {
                                    j.j_2.b(systemService, j.i_2.a(storedLocales));
                                }
                            }
                            // Enabling the component is the last step, so the check above skips
                            // this block on the next run.
                            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                        }
                    }
                    // Set on every path through this case, whether or not the API level and
                    // component checks passed.
                    j.k.u = true;
                    return;
                }
            default:
                j.k.o(context);
                return;
        }
    }
}
