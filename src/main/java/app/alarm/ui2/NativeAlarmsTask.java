package app.alarm.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galradex.aialarm.NativeAlarmsActivity;

import app.alarm.audio.AudioCacheUtils;
import api.ApiClient;
import app.alarm.editor.MusicLabelCallback;
import app.entitlement.NavigateAction;
import app.alarm.picker.TimePickerHandler;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLog;
import review.ReviewClient;
import tasks.ReviewTask;

import java.util.ArrayList;

/**
 * Runnable for several NativeAlarmsActivity jobs, with kind choosing the job.
 */
public final class NativeAlarmsTask implements Runnable {

    public final int kind;

    public final NativeAlarmsActivity activity;

    public NativeAlarmsTask(NativeAlarmsActivity nativeAlarmsActivity, int kind) {
        this.kind = kind;
        this.activity = nativeAlarmsActivity;
    }
    @Override
    public final void run() {
        int i = 0;
        NativeAlarmsActivity nativeAlarmsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int reviewStable = NativeAlarmsActivity.$stable;
                Context applicationContext = nativeAlarmsActivity.getApplicationContext();
                Intrinsics.checkNotNull(applicationContext);
                // The review is asked for at most once: only if not yet requested and at least 20
                // heard clip ids are stored. The flag is written before the request starts, so a
                // failed request is never retried.
                if (!AudioCacheUtils.getPrefs(applicationContext).getBoolean("review_requested", false) && AlarmSyncManager.loadHeardClipIds(AudioCacheUtils.getPrefs(applicationContext)).size() >= 20) {
                    AudioCacheUtils.getPrefs(applicationContext).edit().putBoolean("review_requested", true).apply();
                    Object outcome;
                    try {
                        Context appContext = applicationContext.getApplicationContext();
                        // Falls back to the given context when getApplicationContext() returns
                        // null.
                        Context context = appContext != null ? appContext : applicationContext;
                        ReviewClient reviewClient = new ReviewClient(context);
                        MusicLabelCallback reviewManager = new MusicLabelCallback();
                        Looper mainLooper = Looper.getMainLooper();
                        reviewManager.extra = new Handler(mainLooper);
                        reviewManager.target = reviewClient;
                        ReviewTask task = reviewManager.requestReviewFlow();
                        outcome = task;
                        task.addListener(new TimePickerHandler(reviewManager, 13, nativeAlarmsActivity));
                    } catch (Throwable th) {
                        // Any exception from building or starting the request becomes a failure
                        // value. It is only logged under "AppReview" and never rethrown.
                        outcome = ResultKt.createFailure(th);
                    }
                    Throwable failure = core.Result.exceptionOrNull(outcome);
                    if (failure != null) {
                        Object logger = DiagLog.INSTANCE;
                        ErrorLog.log("review request failed: ", failure.getMessage(), "AppReview", null);
                    }
                }
                break;
            case 1:
                int reloadStable = NativeAlarmsActivity.$stable;
                Intrinsics.checkNotNullParameter(nativeAlarmsActivity, "this$0");
                nativeAlarmsActivity.reloadAlarms();
                break;
            case 2:
                int statusStable = NativeAlarmsActivity.$stable;
                Intrinsics.checkNotNullParameter(nativeAlarmsActivity, "this$0");
                nativeAlarmsActivity.showInfoStatus("");
                break;
            case 3:
                int refreshStable = NativeAlarmsActivity.$stable;
                // Once the activity is finishing, nothing runs and nothing is re-posted, which
                // ends the refresh loop.
                if (!nativeAlarmsActivity.isFinishing()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ArrayList list = nativeAlarmsActivity.entries;
                    int size = list.size();
                    int anySnoozed = 0;
                    while (i < size) {
                        AlarmEntry alarm = (AlarmEntry) list.get(i);
                        if (nativeAlarmsActivity.computeAlarmState(alarm, currentTimeMillis) == AlarmState.SNOOZED) {
                            // Only rows whose state is SNOOZED at this instant are refreshed;
                            // other rows are left alone.
                            nativeAlarmsActivity.adapter.a.d(i);
                            anySnoozed = 1;
                        }
                        i++;
                    }
                    nativeAlarmsActivity.renderSummary();
                    if (anySnoozed != 0) {
                        // refreshTask is posted again after 1000 ms only while some alarm is
                        // snoozed. With none snoozed, the loop stops until something posts it
                        // again.
                        nativeAlarmsActivity.uiHandler.postDelayed(nativeAlarmsActivity.refreshTask, 1000L);
                    }
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(nativeAlarmsActivity, "this$0");
                int badgeStable = NativeAlarmsActivity.$stable;
                nativeAlarmsActivity.renderTierBadge();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(nativeAlarmsActivity, "this$0");
                // The trial-expired sheet requires all three: tier "free", the message not yet
                // shown, and trial_just_expired set.
                if (AudioCacheUtils.getUserTier(nativeAlarmsActivity).equals("free") && !AudioCacheUtils.getPrefs(nativeAlarmsActivity).getBoolean("trial_expired_msg_shown", false) && AudioCacheUtils.getPrefs(nativeAlarmsActivity).getBoolean("trial_just_expired", false)) {
                    String string = nativeAlarmsActivity.getString(2131887211);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = nativeAlarmsActivity.getString(2131887209);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = nativeAlarmsActivity.getString(2131887212);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = nativeAlarmsActivity.getString(2131887210);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    AlarmSyncManager.showConfirmSheet(nativeAlarmsActivity, string, string2, string3, string4, null, null, null, nativeAlarmsActivity.getString(2131887208), new NavigateAction(nativeAlarmsActivity, 0), 480);
                    // Both flags are updated right after the sheet is shown, so it will not appear
                    // a second time.
                    AudioCacheUtils.setTrialExpiredMsgShown(nativeAlarmsActivity, true);
                    AudioCacheUtils.getPrefs(nativeAlarmsActivity).edit().putBoolean("trial_just_expired", false).apply();
                }
                break;
            default:
                int subscriptionStable = NativeAlarmsActivity.$stable;
                // Status text is shown first; personas are then reloaded in the background.
                nativeAlarmsActivity.showInfoStatus("Subscription updated.");
                ApiClient.runInBackground("native-load-personas", new ActivityActions(nativeAlarmsActivity, 6));
                break;
        }
    }
}
