package app.entitlement;

import androidx.fragment.app.FragmentActivity;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.DiagLog;

import com.galradex.aialarm.R;

/**
 * Upsell for a persona, goal, language or regenerate tap that the stored tier does not allow. Pro
 * users are offered the next tier; others the free trial while trial_eligible (default true) holds,
 * otherwise the plus tier. The CTA routes through GateAction: sign-in, trial start or billing.
 */
public final class UpsellGate {
    private UpsellGate() {
    }

    public static void show(FragmentActivity activity, TierFeature feature, String source) {
        TierCapabilities caps = EntitlementStore.capabilities(activity);
        boolean trial = !caps.isPro() && AudioCacheUtils.getPrefs(activity).getBoolean("trial_eligible", true);
        DiagLog.info("TierUpsell", feature + " locked for " + caps.tier + ": " + source);
        UpsellDialogFragment dialog = new UpsellDialogFragment();
        dialog.title = activity.getString(caps.isPro() ? R.string.tier_next_feature_title : R.string.tier_locked_feature_title);
        dialog.message = activity.getString(caps.isPro() ? R.string.tier_next_feature_message_a : R.string.tier_locked_feature_message_a);
        dialog.buttonText = activity.getString(caps.isPro() ? R.string.tier_upgrade_to_prime : trial ? R.string.tier_start_free_trial : R.string.tier_upgrade_to_plus);
        dialog.listener = new GateAction(caps, activity, trial);
        dialog.show(activity.getSupportFragmentManager(), "tier_upsell");
    }
}
