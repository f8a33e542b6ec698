/*
 * Handles a user's request to report an item. launch checks the stored tier and signed-in email.
 * Unsigned users get a confirm sheet with a navigation action. Signed-in users see a confirm sheet
 * on first tap and otherwise go straight to submitReport. submitReport resolves the item id,
 * applies a shared per-minute rate limit, thanks the user, starts a background task, and may post
 * a UI update.
 */
package app.report;

import com.galradex.aialarm.R;
import host.HostActivity;

import app.callbacks.ReminderTextEditCallback;

import app.entitlement.NavigateAction;

import kotlin.collections.ArrayDeque;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.Locale;
import java.util.Objects;

import api.ApiClient;

import kotlin.text.StringsKt;

import app.alarm.tasks.PasswordResetTask;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.PreviewStateStore;
import app.alarm.ui2.SlotKey;
import app.alarm.ui2.UiUpdateTask;
import app.alarm.audio.AudioCacheUtils;

public abstract class ReportHelper {
    /**
     * Timestamps in milliseconds of accepted reports, oldest first, shared across all calls;
     * touched only while synchronized on itself.
     */
    public static final ArrayDeque<Long> recentReports = new ArrayDeque<>();

    public static void launch(HostActivity hostActivity, SlotKey slotKey, Integer num, ReportTarget reportTarget) {
        String str;
        Context applicationContext = hostActivity.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        String userTier = AudioCacheUtils.getUserTier(applicationContext).toLowerCase(Locale.ROOT);
        // Lowercasing with Locale.ROOT makes "UNSIGNED" match too; a blank tier or a missing or
        // blank email also falls through to the unsigned sheet below.
        if (!userTier.equals("unsigned") && !StringsKt.isBlank(userTier) && ((str = AudioCacheUtils.getSignedInEmail(applicationContext)) != null && !StringsKt.isBlank(str))) {
            // Until this flag is set, the report waits on the confirm sheet, whose callback is
            // handed every launch argument.
            if (!AudioCacheUtils.getPrefs(applicationContext).getBoolean("flag_first_tap_seen", false)) {
                String string2 = hostActivity.getString(R.string.report_sheet_title);
                String string3 = hostActivity.getString(R.string.report_first_tap_body);
                String string4 = hostActivity.getString(R.string.report_thanks);
                AlarmSyncManager.showConfirmSheet(hostActivity, string2, string3, string4, null, null, null, null, null, new ReminderTextEditCallback(applicationContext, hostActivity, slotKey, num, reportTarget, 3), 1008);
                return;
            }
            submitReport(hostActivity, slotKey, num, reportTarget);
            return;
        }
        String string5 = hostActivity.getString(R.string.report_sheet_title);
        String string6 = hostActivity.getString(R.string.report_unsigned_body);
        String string7 = hostActivity.getString(R.string.report_unsigned_button);
        AlarmSyncManager.showConfirmSheet(hostActivity, string5, string6, string7, null, null, null, null, null, new NavigateAction(hostActivity, 1), 1008);
    }

    public static void submitReport(HostActivity hostActivity, SlotKey slotKey, Integer num, ReportTarget reportTarget) {
        Context applicationContext = hostActivity.getApplicationContext();
        // An explicit num wins even when zero or negative, and is then rejected below; only a
        // missing num falls back to the slot's preview variant, where ids of zero or less count as
        // absent.
        if (num == null) {
            if (slotKey != null) {
                int i = PreviewStateStore.getState(slotKey).variantId;
                Integer valueOf = Integer.valueOf(i);
                if (i <= 0) {
                    valueOf = null;
                }
                num = valueOf;
            } else {
                num = null;
            }
        }
        if (num != null && num.intValue() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            // Allow at most 3 reports within the last minute.
            synchronized (recentReports) {
                ArrayDeque<Long> valueHolder = recentReports;
                // Removal is strictly greater-than. At now 90000 with entries 0 and 30000, 0 is
                // dropped (90000 old) but 30000 stays (exactly 60000 old).
                while (!valueHolder.isEmpty() && currentTimeMillis - valueHolder.first().longValue() > 60000L) {
                    valueHolder.removeFirst();
                }
                if (valueHolder.size() >= 3) {
                    // Rejected attempts are not recorded, so they do not extend the wait.
                    Toast.makeText(applicationContext, R.string.report_rate_limited, 0).show();
                    return;
                }
                valueHolder.addLast(Long.valueOf(currentTimeMillis));
            }
            // The thanks toast shows before the background task runs, whatever its outcome.
            Toast.makeText(applicationContext, R.string.report_thanks, 0).show();
            ApiClient.runInBackground("flag-report", new PasswordResetTask(applicationContext, num, reportTarget, 9));
            // The update is posted to the main looper so it runs on the UI thread even when called
            // from another thread; FIRE reports or a null slot skip it.
            if (reportTarget != ReportTarget.FIRE && slotKey != null) {
                new Handler(Looper.getMainLooper()).post(new UiUpdateTask(slotKey, 12, applicationContext));
                return;
            }
            return;
        }
        Toast.makeText(applicationContext, R.string.report_cannot_flag, 0).show();
    }
}
