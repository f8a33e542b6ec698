/*
 * Runnable that applies a finished AuthResult to MainActivity. It has two flows chosen by branch,
 * and both clear authInProgress first. Branch 0 treats failure as a reason to wipe the session and
 * go to WelcomeActivity, while the other branch stays and retries the launch intent. Success in
 * either flow shows a toast and hands off to MainActivity.routeAfterAuth.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.galradex.aialarm.MainActivity;
import com.galradex.aialarm.WelcomeActivity;

import app.alarm.audio.AudioCacheUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SignInResultTask implements Runnable {
    /**
     * 0 selects the flow that signs out on failure; any other value selects the flow that stays on
     * this screen.
     */
    public final int branch;
    public final MainActivity activity;
    public final AuthResult result;

    public SignInResultTask(MainActivity mainActivity, AuthResult authResult, int i) {
        this.branch = i;
        this.activity = mainActivity;
        this.result = authResult;
    }

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AuthResult authResult = this.result;
                // Cleared before any branching, so it is false after either outcome.
                mainActivity.authInProgress = false;
                if (!authResult.ok) {
                    // On failure, the session is wiped in order: stored session prefs first, then
                    // all WebView cookies, with flush writing the removal before the screen
                    // changes.
                    AudioCacheUtils.clearSessionPrefs(mainActivity);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookies(null);
                    cookieManager.flush();
                    String str = authResult.error;
                    if (str == null) {
                        // A null error falls back to this fixed text, while an empty error string
                        // is shown as given.
                        str = "Sign-in failed";
                    }
                    Toast.makeText(mainActivity, str, 1).show();
                    Intent intent = new Intent(mainActivity, WelcomeActivity.class);
                    intent.setFlags(603979776);
                    mainActivity.startActivity(intent);
                    // Closes MainActivity once the welcome screen has been started.
                    mainActivity.finish();
                } else {
                    String str2 = authResult.email;
                    if (str2 != null) {
                        // Only a non-blank email produces the greeting toast; null or blank skips
                        // it, but routing still happens.
                        if (StringsKt.isBlank(str2)) {
                            str2 = null;
                        }
                        if (str2 != null) {
                            Toast.makeText(mainActivity, mainActivity.getString(2131886159, new Object[]{str2}), 1).show();
                        }
                    }
                    MainActivity.routeAfterAuth(mainActivity);
                }
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                AuthResult authResult2 = this.result;
                mainActivity2.authInProgress = false;
                if (authResult2.ok) {
                    Toast.makeText(mainActivity2, mainActivity2.getString(2131886951), 1).show();
                    MainActivity.routeAfterAuth(mainActivity2);
                } else {
                    String str3 = authResult2.error;
                    if (str3 == null) {
                        // Here a null error falls back to a string resource rather than fixed
                        // text.
                        str3 = mainActivity2.getString(2131886952);
                        Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
                    }
                    Toast.makeText(mainActivity2, str3, 1).show();
                    // The launch intent is handed to handleAuthIntent again only while the user is
                    // still signed out.
                    if (!AlarmSyncManager.isSignedIn(mainActivity2)) {
                        AlarmSyncManager.handleAuthIntent(mainActivity2, mainActivity2.getIntent());
                    }
                }
                return;
        }
    }
}
