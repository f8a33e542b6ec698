/*
 * Runs one deferred action picked by kind, casting target to the type that action expects and
 * branching on flag. Kind 0 copies flag into owner.g0 of an object reached through the callback
 * and calls owner.A.e(23, ...) only when the value changes; kind 1 reports a billing
 * acknowledgement outcome; kind 2 shows a crash-report toast; kind 3 shows support details or a
 * not-configured toast; every other kind rebuilds the signed-in or signed-out profile screen. A
 * target whose type does not match its kind makes run throw ClassCastException.
 */
package app.playback;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.ActionClickListener;
import app.alarm.ui2.SettingsProfileClickListener;
import com.galradex.aialarm.BillingManager;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsDataActivity;
import com.galradex.aialarm.SettingsProfileActivity;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/** Runs one of several posted callbacks, chosen by {@code kind}, with a target and a flag. */
public final class DispatchRunnable implements Runnable {
    /**
     * Cast in run to the type its kind needs: m3.l, BillingManager, Context, SettingsDataActivity
     * or SettingsProfileActivity.
     */
    public final Object target;
    /**
     * Meaning depends on kind: the new value, acknowledgement success, crash reports on, support
     * configured, or signed in.
     */
    public final boolean flag;
    /**
     * Values 0 to 3 pick a specific branch of run; any other value goes to the profile screen
     * branch.
     */
    public final int kind;

    public DispatchRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Sets the same three fields as the other constructor; only the parameter order differs, so
     * callers can use either order.
     */
    public DispatchRunnable(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                m3.l callback = (m3.l) this.target;
                // getClass here only forces a NullPointerException when target is null, before any
                // field is read.
                callback.getClass();
                int ignored = L1.B_2.a_3;
                P1.A_2 owner = ((P1.x_2) callback.q).a;
                boolean enabled = this.flag;
                // Compares first, so setting the value it already holds changes nothing and makes
                // no e(23, ...) call.
                if (owner.g0 != enabled) {
                    owner.g0 = enabled;
                    owner.A.e(23, new P1.w_2(enabled));
                    break;
                }
                break;
            case 1:
                BillingManager billingManager = (BillingManager) this.target;
                // Throws NullPointerException naming this$0 if target is null.
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                // True reports the acknowledgement to callbacks; false sends a fixed error message
                // instead.
                if (this.flag) {
                    billingManager.callbacks.onPurchaseAcknowledged();
                } else {
                    billingManager.callbacks.onPurchaseError("Server acknowledgement failed");
                }
                break;
            case 2:
                // Duration 1 is Toast.LENGTH_LONG; flag picks the enabled or disabled text.
                Toast.makeText((Context) this.target, this.flag ? R.string.crash_reports_enabled : R.string.crash_reports_disabled, 1).show();
                break;
            case 3:
                SettingsDataActivity settingsDataActivity = (SettingsDataActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsDataActivity, "this$0");
                // True means support is configured, so a dialog with the support details is shown;
                // false only shows a toast.
                if (this.flag) {
                    Object[] formatArgs = new Object[1];
                    // Fetched once so the dialog body and the copy button use the same text.
                    String supportInfo = AudioCacheUtils.getSupportInfo(settingsDataActivity);
                    formatArgs[0] = supportInfo;
                    String string = settingsDataActivity.getString(R.string.credits_contact_body, formatArgs);
                    // The OK button has no listener, so it only closes the dialog; the neutral
                    // button hands supportInfo to ActionClickListener with code 0.
                    new AlertDialog.Builder(settingsDataActivity).setTitle(R.string.sec_troubleshooting_title).setMessage(string).setPositiveButton(android.R.string.ok, null).setNeutralButton(R.string.action_copy, new ActionClickListener(settingsDataActivity, supportInfo, 0)).show();
                    break;
                } else {
                    Toast.makeText(settingsDataActivity, R.string.support_not_configured, 1).show();
                    break;
                }
            default:
                // Reached for every kind other than 0 to 3.
                SettingsProfileActivity settingsProfileActivity = (SettingsProfileActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsProfileActivity, "this$0");
                boolean signedIn = this.flag;
                int ignoredState = SettingsProfileActivity.NONE;
                // Shows the signed-out state both when flag is false and when no profile JSON is
                // loaded.
                if (!signedIn) {
                    settingsProfileActivity.showSignedOutState();
                    break;
                } else {
                    JSONObject jSONObject = settingsProfileActivity.profileJson;
                    if (jSONObject == null) {
                        settingsProfileActivity.showSignedOutState();
                        break;
                    } else {
                        // An email that nonBlankOrNull turns into null becomes the empty string.
                        String strNonBlankOrNull = SettingsProfileActivity.nonBlankOrNull(jSONObject.optString("email"));
                        String str = strNonBlankOrNull != null ? strNonBlankOrNull : "";
                        JSONObject jSONObject2 = settingsProfileActivity.profileSnapshot;
                        // Display name order is profileSnapshot first, then profileJson, then
                        // empty; if both pass nonBlankOrNull, snapshot "Ann" with profile "Bob"
                        // gives "Ann".
                        String strNonBlankOrNull2 = SettingsProfileActivity.nonBlankOrNull(jSONObject2 != null ? jSONObject2.optString("display_name") : null);
                        String strNonBlankOrNull3 = SettingsProfileActivity.nonBlankOrNull(jSONObject.optString("display_name"));
                        if (strNonBlankOrNull2 == null) {
                            if (strNonBlankOrNull3 != null) {
                                strNonBlankOrNull2 = strNonBlankOrNull3;
                            } else {
                                strNonBlankOrNull2 = "";
                            }
                        }
                        TextView textView = settingsProfileActivity.avatarView;
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it never runs; the same guard protects each view field below.
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("avatarView");
                            throw null;
                        }
                        // First letter of the display name, else of the email, else '?'
                        Character initial = strNonBlankOrNull2.length() == 0 ? null : Character.valueOf(strNonBlankOrNull2.charAt(0));
                        // With an empty display name and an email starting with m, the avatar
                        // shows M; with both empty it shows ?.
                        if (initial == null && (initial = str.length() == 0 ? null : Character.valueOf(str.charAt(0))) == null) {
                            initial = '?';
                        }
                        textView.setText(String.valueOf(Character.toUpperCase(initial.charValue())));
                        EditText editText = settingsProfileActivity.displayNameField;
                        if (editText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("displayNameField");
                            throw null;
                        }
                        // Only writes when the text differs, so an unchanged name is not set again
                        // over what the field already holds.
                        if (!Intrinsics.areEqual(editText.getText().toString(), strNonBlankOrNull2)) {
                            TextView textView2 = settingsProfileActivity.displayNameField;
                            if (textView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("displayNameField");
                                throw null;
                            }
                            textView2.setText(strNonBlankOrNull2);
                        }
                        // Keeps pendingDisplayName equal to the name just placed in the field.
                        settingsProfileActivity.pendingDisplayName = strNonBlankOrNull2;
                        TextView textView3 = settingsProfileActivity.subtitleText;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
                            throw null;
                        }
                        // Shows a dash instead of the email whenever q6.m_2.j0 returns true for
                        // it.
                        textView3.setText(q6.m_2.j0(str) ? "—" : str);
                        // 0 is View.VISIBLE and 8 is View.GONE; each looked-up view is changed
                        // only if findViewById found it.
                        View viewFindViewById = settingsProfileActivity.findViewById(R.id.sec_signedin_profile);
                        if (viewFindViewById != null) {
                            viewFindViewById.setVisibility(0);
                        }
                        View viewFindViewById2 = settingsProfileActivity.findViewById(R.id.sec_signedin_actions);
                        if (viewFindViewById2 != null) {
                            viewFindViewById2.setVisibility(0);
                        }
                        View viewFindViewById3 = settingsProfileActivity.findViewById(R.id.sec_signedout_content);
                        if (viewFindViewById3 != null) {
                            viewFindViewById3.setVisibility(8);
                        }
                        // The sign-out button gets its label, is made visible and gets listener
                        // code 3 on each run, so a rerun rebinds it.
                        TextView textView4 = settingsProfileActivity.signOutBtn;
                        if (textView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("signOutBtn");
                            throw null;
                        }
                        textView4.setText(settingsProfileActivity.getString(R.string.settings_profile_signout));
                        View view = settingsProfileActivity.signOutBtn;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("signOutBtn");
                            throw null;
                        }
                        view.setVisibility(0);
                        View view2 = settingsProfileActivity.signOutBtn;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("signOutBtn");
                            throw null;
                        }
                        view2.setOnClickListener(new SettingsProfileClickListener(settingsProfileActivity, 3));
                        // When signed in, the auth options row is hidden and the delete section
                        // shown.
                        View view3 = settingsProfileActivity.authOptionsRow;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("authOptionsRow");
                            throw null;
                        }
                        view3.setVisibility(8);
                        View view4 = settingsProfileActivity.deleteSection;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deleteSection");
                            throw null;
                        }
                        view4.setVisibility(0);
                        // The plan row is filled only when both rowPlanSection and rowPlan exist
                        // in the layout.
                        View viewFindViewById4 = settingsProfileActivity.findViewById(R.id.rowPlanSection);
                        if (viewFindViewById4 != null) {
                            viewFindViewById4.setVisibility(0);
                            View viewFindViewById5 = settingsProfileActivity.findViewById(R.id.rowPlan);
                            if (viewFindViewById5 != null) {
                                String string2 = settingsProfileActivity.getString(R.string.sec_plan_title);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                // Plan text falls back from plan_label to plan to the
                                // sec_plan_free string; a blank plan_label with plan "pro" shows
                                // "pro".
                                String strNonBlankOrNull4 = SettingsProfileActivity.nonBlankOrNull(jSONObject.optString("plan_label"));
                                if (strNonBlankOrNull4 == null && (strNonBlankOrNull4 = SettingsProfileActivity.nonBlankOrNull(jSONObject.optString("plan"))) == null) {
                                    strNonBlankOrNull4 = settingsProfileActivity.getString(R.string.sec_plan_free);
                                    Intrinsics.checkNotNullExpressionValue(strNonBlankOrNull4, "getString(...)");
                                }
                                ((TextView) viewFindViewById5.findViewById(R.id.rowTitle)).setText(string2);
                                ((TextView) viewFindViewById5.findViewById(R.id.rowValue)).setText(strNonBlankOrNull4);
                                // Clicking the plan row uses listener code 7 on the same activity.
                                viewFindViewById5.setOnClickListener(new SettingsProfileClickListener(settingsProfileActivity, 7));
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }
}
