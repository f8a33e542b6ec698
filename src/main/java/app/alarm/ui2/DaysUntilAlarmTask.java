/*
 * Builds the subscription tier badge on the alarms activity. A "paid" plan with the paid flag set
 * shows the fixed months-subscription label. Otherwise, when the date flag is set, the date text
 * is parsed into an instant and turned into whole days remaining, and that count fills the
 * formatted expiry string. When neither condition holds, nothing is shown.
 */
package app.alarm.ui2;

import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.R;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class DaysUntilAlarmTask implements Runnable {
    public final NativeAlarmsActivity activity;
    public final String dateText;
    public final boolean hasDate;
    public final boolean isPaid;
    public final String plan;

    public DaysUntilAlarmTask(String str, boolean z, NativeAlarmsActivity nativeAlarmsActivity, boolean z2, String str2) {
        this.plan = str;
        this.isPaid = z;
        this.activity = nativeAlarmsActivity;
        this.hasDate = z2;
        this.dateText = str2;
    }

    @Override
    public final void run() {
        int fallbackDays = 0;
        NativeAlarmsActivity activity = this.activity;
        // The paid check wins over the date: it shows the fixed label with action mode 0 and
        // returns before any date parsing.
        if (i6.h.a(this.plan, "paid") && this.isPaid) {
            String string = activity.getString(R.string.tier_months_subscription);
            activity.showTierBadge(2131165310, R.color.white, new ActivityActions(activity, 0), string);
            return;
        }
        if (this.hasDate) {
            String apiDate = this.dateText;
            String text;
            if (apiDate != null) {
                Instant dstInstant;
                // Three formats are tried in order, and dstInstant stays null when all fail: a
                // strict ISO-8601 instant; then, only if the text has no 'T', the text with spaces
                // turned into 'T' and a 'Z' appended; then the pattern yyyy-MM-dd HH:mm:ss read as
                // UTC.
                parse:
                {
                    try {
                        dstInstant = Instant.parse(apiDate);
                    } catch (Throwable iso) {
                        k6.a_2.m(iso);
                        // A date written with a space instead of 'T' is retried as UTC ISO text
                        if (q6.e_2.s0(apiDate, 'T', 0, 2) < 0) {
                            // A value shaped like yyyy-MM-dd HH:mm:ss becomes yyyy-MM-ddTHH:mm:ssZ
                            // here.
                            String isoLike = q6.m_2.m0(apiDate, ' ', 'T').concat("Z");
                            try {
                                dstInstant = Instant.parse(isoLike);
                                break parse;
                            } catch (Throwable t) {
                                k6.a_2.m(t);
                            }
                        }
                        try {
                            LocalDateTime ldt = LocalDateTime.parse(apiDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                            dstInstant = ldt.toInstant(ZoneOffset.UTC);
                        } catch (Throwable e) {
                            k6.a_2.m(e);
                            dstInstant = null;
                        }
                    }
                }
                int days;
                long seconds;
                // A missing instant, or one that is not in the future, counts as 0 days, so an
                // expired date never gives a negative count. For example, 90000 seconds gives
                // (90000 + 86399) / 86400 = 2 days, and exactly 86400 seconds gives 1.
                if (dstInstant != null && (seconds = Duration.between(Instant.now(), dstInstant).getSeconds()) > 0L) {
                    // Round up to whole days
                    days = (int) ((seconds + 86399L) / 86400L);
                } else {
                    days = 0;
                }
                // The day count is the format argument. If getString returns null, the fixed
                // months label is used instead.
                text = activity.getString(R.string.tier_subscription_expires_on_formatted_with_days,
                        Integer.valueOf(days >= 0 ? days : fallbackDays));
                if (text == null) {
                    text = activity.getString(R.string.tier_months_subscription);
                }
            } else {
                // With no date text, the fixed label is shown, but still with action mode 1.
                text = activity.getString(R.string.tier_months_subscription);
            }
            // Mode 1 is the action for every date-based badge, and mode 0 is kept for the paid
            // badge.
            ActivityActions activityActions = new ActivityActions(activity, 1);
            activity.showTierBadge(2131165310, R.color.white, activityActions, text);
        }
    }
}
