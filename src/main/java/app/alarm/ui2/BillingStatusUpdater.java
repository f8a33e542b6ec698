/*
 * Redraws the billing status panel from the activity's userInfo JSON, or, for non-zero types,
 * confirms a purchase and reloads the user. For type 0 it reads plan, plan_label, grants_audio,
 * in_trial, trial_ends_at, paid_until and trial_eligible. It then tests four states in order:
 * complimentary, paid with audio, trial, then free, and the first match wins. Each state sets the
 * headline, the detail and the two buttons, and attaches BillingClickListener types where an
 * action is needed. The pricing views follow the primary button's visibility, and the legal links
 * are rewired on every run.
 */
package app.alarm.ui2;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsBillingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import q6.e_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public final class BillingStatusUpdater implements Runnable {
    /**
     * 0 redraws the status panel; any other value confirms a purchase and reloads the user.
     */
    public final int type;
    public final SettingsBillingActivity activity;

    public BillingStatusUpdater(SettingsBillingActivity settingsBillingActivity, int i) {
        this.type = i;
        this.activity = settingsBillingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SettingsBillingActivity settingsBillingActivity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                JSONObject jSONObject = settingsBillingActivity.userInfo;
                TextView textView = (TextView) settingsBillingActivity.findViewById(R.id.status_headline);
                TextView textView2 = (TextView) settingsBillingActivity.findViewById(R.id.status_detail);
                Button button = (Button) settingsBillingActivity.findViewById(R.id.btn_cta_primary);
                Button button2 = (Button) settingsBillingActivity.findViewById(R.id.btn_cta_secondary);
                TextView textView3 = (TextView) settingsBillingActivity.findViewById(R.id.status_badge);
                // Null userInfo means the user has not loaded yet: a loading headline shows and
                // both buttons are hidden (8 is View.GONE). The badge, pricing views and links are
                // left as they were in this branch.
                if (jSONObject == null) {
                    textView.setText(settingsBillingActivity.getString(R.string.billing_status_loading));
                    textView2.setText("");
                    button.setVisibility(8);
                    button2.setVisibility(8);
                    return;
                } else {
                    // plan defaults to free when the key is missing; a blank plan_label is
                    // replaced by the localized free label.
                    String optString = jSONObject.optString("plan", "free");
                    String optString2 = jSONObject.optString("plan_label");
                    String H2 = StringsKt.isBlank(optString2) ? settingsBillingActivity.getString(R.string.billing_plan_free) : optString2;
                    boolean optBoolean = jSONObject.optBoolean("grants_audio", false);
                    boolean optBoolean2 = jSONObject.optBoolean("in_trial", false);
                    String optString3 = jSONObject.optString("trial_ends_at");
                    Intrinsics.checkNotNull(optString3);
                    // optString returns the text null for a JSON null, so that text and blank
                    // values are both turned into a Java null before use.
                    if (StringsKt.isBlank(optString3) || optString3.equals("null")) {
                        optString3 = null;
                    }
                    String optString4 = jSONObject.optString("paid_until");
                    Intrinsics.checkNotNull(optString4);
                    if (StringsKt.isBlank(optString4) || optString4.equals("null")) {
                        optString4 = null;
                    }
                    textView.setText(H2);
                    // The badge is active for complimentary, for paid with grants_audio, or during
                    // a trial; everything else gets the free badge. Example: plan paid with
                    // grants_audio false and in_trial false shows free.
                    textView3.setText(!Intrinsics.areEqual(optString, "complimentary") && (!Intrinsics.areEqual(optString, "paid") || !optBoolean) && !optBoolean2 ? R.string.status_badge_free : R.string.status_badge_active);
                    // Complimentary users get a detail line and no action buttons.
                    if (Intrinsics.areEqual(optString, "complimentary")) {
                        textView2.setText(settingsBillingActivity.getString(R.string.billing_status_complimentary_detail));
                        button.setVisibility(8);
                        button2.setVisibility(8);
                    } else if (Intrinsics.areEqual(optString, "paid") && optBoolean) {
                        String string2;
                        // Paid with audio: the detail names paid_until when it is present,
                        // otherwise it falls back to text without a date.
                        if (optString4 == null || (string2 = settingsBillingActivity.getString(R.string.billing_status_paid_detail_until, optString4)) == null) {
                            string2 = settingsBillingActivity.getString(R.string.billing_status_paid_detail);
                        }
                        textView2.setText(string2);
                        button.setVisibility(8);
                        // Only the secondary button shows here, as an upgrade; this method
                        // attaches no click listener to it.
                        button2.setText(settingsBillingActivity.getString(R.string.upgrade_button));
                        button2.setVisibility(0);
                    } else if (optBoolean2) {
                        // The trial headline replaces the plan_label headline set above.
                        textView.setText(settingsBillingActivity.getString(R.string.billing_status_trial));
                        Integer num;
                        if (optString3 == null) {
                            num = null;
                        } else {
                            try {
                                // T is replaced by a space, then the text goes through e_2.F0 with
                                // '+' and then with 'Z' and is trimmed; the result must match the
                                // pattern below, or parsing throws and the count stays null.
                                String obj = StringsKt.trim(e_2.F0(e_2.F0(StringsKt.replace(StringsKt.trim(optString3).toString(), 'T', ' ', false), '+'), 'Z')).toString();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                // The date is read as UTC whatever the device time zone is.
                                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date parse = simpleDateFormat.parse(obj);
                                if (parse != null) {
                                    // Remaining days round up, so a partial day counts as a whole
                                    // one; 8.64E7 is the number of milliseconds in a day. Example:
                                    // 36 hours left is 1.5 days, which gives 2; an end already
                                    // past gives 0.
                                    long time = parse.getTime() - System.currentTimeMillis();
                                    num = Integer.valueOf(time <= 0 ? 0 : (int) Math.ceil(time / 8.64E7d));
                                } else {
                                    num = null;
                                }
                            } catch (Throwable th) {
                                // An unreadable end date falls back to the generic trial text.
                                num = null;
                            }
                        }
                        // An unknown end uses generic text, 0 or 1 days share the one-day text,
                        // and larger counts fill the n-days format.
                        textView2.setText(num == null ? settingsBillingActivity.getString(R.string.billing_status_trial_detail_unknown) : num.intValue() <= 1 ? settingsBillingActivity.getString(R.string.billing_status_trial_detail_one_day) : settingsBillingActivity.getString(R.string.billing_status_trial_detail_n_days, num));
                        button.setVisibility(0);
                        button.setText(settingsBillingActivity.getString(R.string.billing_upgrade_paid_cta));
                        // During a trial the primary button launches the purchase flow through
                        // type 2.
                        button.setOnClickListener(new BillingClickListener(settingsBillingActivity, 2));
                        button2.setVisibility(8);
                    } else {
                        textView2.setText(settingsBillingActivity.getString(R.string.billing_status_free_detail));
                        button.setVisibility(0);
                        button2.setVisibility(8);
                        // The server's trial_eligible wins when present; otherwise the flag stored
                        // in ai_alarm_prefs is used, and it defaults to true when neither exists.
                        SharedPreferences sharedPreferences = settingsBillingActivity.getSharedPreferences("ai_alarm_prefs", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                        if (jSONObject.optBoolean("trial_eligible", sharedPreferences.getBoolean("trial_eligible", true))) {
                            button.setText(settingsBillingActivity.getString(R.string.trial_cta));
                            // Type 3 starts a trial; type 4 below goes straight to purchase.
                            button.setOnClickListener(new BillingClickListener(settingsBillingActivity, 3));
                        } else {
                            button.setText(settingsBillingActivity.getString(R.string.billing_buy_paid_cta));
                            button.setOnClickListener(new BillingClickListener(settingsBillingActivity, 4));
                        }
                    }
                    // 0 is View.VISIBLE: pricing text shows only beside a visible primary button,
                    // which here means the trial and free states.
                    boolean z = button.getVisibility() == 0;
                    TextView textView4 = (TextView) settingsBillingActivity.findViewById(R.id.pricing_fallback_label);
                    // The pricing and link views are null-checked, so a layout without them still
                    // renders the rest.
                    if (textView4 != null) {
                        textView4.setVisibility(z ? 0 : 8);
                    }
                    TextView textView5 = (TextView) settingsBillingActivity.findViewById(R.id.pricing_note);
                    if (textView5 != null) {
                        textView5.setVisibility(z ? 0 : 8);
                    }
                    TextView textView6 = (TextView) settingsBillingActivity.findViewById(R.id.link_terms);
                    if (textView6 != null) {
                        textView6.setOnClickListener(new BillingClickListener(settingsBillingActivity, 5));
                    }
                    TextView textView7 = (TextView) settingsBillingActivity.findViewById(R.id.link_privacy);
                    if (textView7 != null) {
                        // Type 6 reaches BillingClickListener's default branch, which opens the
                        // privacy page.
                        textView7.setOnClickListener(new BillingClickListener(settingsBillingActivity, 6));
                        return;
                    }
                    return;
                }
            // Any non-zero type reports the purchase as confirmed, then asks the activity to
            // reload the user info.
            default:
                Intrinsics.checkNotNullParameter(settingsBillingActivity, "this$0");
                String string = settingsBillingActivity.getString(R.string.billing_info_confirmed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                settingsBillingActivity.setStatusText(string);
                settingsBillingActivity.loadUser();
                return;
        }
    }
}
