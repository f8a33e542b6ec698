package app.alarm.ui2;

import android.content.DialogInterface;

import com.galradex.aialarm.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/* When the dialog is dismissed without being handled, clears the
 * auth flag and handles the launch intent again if not signed in;
 * when that takes no link, the WebView shows its start page.
 */
public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final Ref.BooleanRef state;
    public final MainActivity activity;

    public MainDismissListener(Ref.BooleanRef booleanRef, MainActivity mainActivity) {
        this.state = booleanRef;
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = MainActivity.COMPANION_ID;
        Ref.BooleanRef booleanRef = this.state;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // element true means the dialog result was already handled, so nothing happens. Otherwise
        // authInProgress is cleared, and the launch intent is handled again only if the user is
        // not signed in; a link it doesn't take leaves the WebView on its start page, as Cancel does.
        if (!booleanRef.element) {
            mainActivity.authInProgress = false;
            if (AlarmSyncManager.isSignedIn(mainActivity) || !AlarmSyncManager.handleAuthIntent(mainActivity, mainActivity.getIntent())) {
                mainActivity.web.loadUrl(MainActivity.resolveStartUrl(mainActivity.getIntent()));
            }
        }
    }
}
