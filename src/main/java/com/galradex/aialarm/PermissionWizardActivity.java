/*
 * Builds an ordered list of steps in onCreate, restores the saved position and return flag after
 * recreation, and draws one step at a time through showCurrentStep, which branches on the step's
 * runtime type. Each button either calls advance, which moves stepIndex forward and closes the
 * activity once it passes the last step, or sets awaitingSettingsReturn and then runs the step's
 * open action. onResume consumes that flag. It redraws the step, or shows the yes/unsure/no
 * question block for OEM steps whose verify returns null, and stores those answers in shared
 * preferences. finishWizard logs, writes a timestamp and finishes the activity.
 */
package com.galradex.aialarm;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.alarm.AlarmAppHelpers;
import app.alarm.oem.OemSteps;
import app.alarm.ui2.Checkpoint;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.OemStep;
import app.alarm.ui2.OemWizardStep;
import app.alarm.ui2.VerifiableItem;
import app.alarm.ui2.WizardActions;
import app.alarm.ui2.WizardStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Permission-enablement wizard.
 *
 * <p>The permission and OEM settings that alarms depend on are kept as a flat list of
 * [WizardStep]s and presented one at a time. Permission steps show the result of a real
 * check and a button that opens the matching settings; OEM steps without such a check ask
 * the user after returning whether the setting turned on, and remember the answer.
 */
public final class PermissionWizardActivity extends AppCompatActivity {

    /** Boolean extra (default false). When true the notification, full-screen and test steps are left out. */
    private static final String SKIP_EXTRA_KEY = "skip_tier_a";
    /** The step the wizard opens on. */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Bundle keys under which onSaveInstanceState stores stepIndex and awaitingSettingsReturn and
     * onCreate reads them back, so the two methods must use the same keys.
     */
    private static final String STATE_STEP_INDEX = "state_step_index";
    private static final String STATE_AWAITING_RETURN = "state_awaiting_settings_return";

    /**
     * Assigned once in onCreate and not changed afterwards; every index that showCurrentStep,
     * advance and onResume use refers to this list, whose last entry is the done checkpoint.
     */
    public ArrayList<WizardStep> steps;
    /**
     * Starts at 0 and only advance() changes it, apart from restoring saved state in onCreate.
     * showCurrentStep() indexes without a bounds check,
     * so advance() must finish the wizard before the index can run past the end.
     */
    public int stepIndex;

    /**
     * Resolved in onCreate; showCurrentStep rewrites their text, listeners and visibility on each
     * draw, so none of them carries meaning from one step to the next.
     */
    private TextView stepLabel, titleLabel, descriptionLabel, statusLabel;
    /**
     * Holds the three answer buttons; every showCurrentStep hides it, and only onResume shows it,
     * for OEM steps that have no API check.
     */
    public LinearLayout verifyBlock;
    private Button verifyYes;
    private Button verifyUnsure;
    private Button verifyNo;
    private Button primaryBtn;
    private Button secondaryBtn;

    /**
     * Registered in onCreate, while the activity is being created, as the activity result API
     * requires; only the notifications step launches it.
     */
    private ActivityResultLauncher<String> settingsLauncher;
    /**
     * Set when the user leaves for a permission dialog or a settings screen, so that
     * [onResume] re-checks the current step.
     */
    public boolean awaitingSettingsReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they would find no
        // views.
        setContentView(R.layout.activity_permission_wizard);

        // Pad the content view for the system bars so edge-to-edge drawing
        // doesn't clip the wizard chrome.
        View content = findViewById(android.R.id.content);
        // Returning the insets instead of consuming them leaves them available to descendant views
        // after this view has taken the padding.
        if (content != null) ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(sys.left, sys.top, sys.right, sys.bottom);
            return insets;
        });

        stepLabel = findViewById(R.id.wizard_step_label);
        titleLabel = findViewById(R.id.wizard_title);
        descriptionLabel = findViewById(R.id.wizard_description);
        statusLabel = findViewById(R.id.wizard_status);
        verifyBlock = findViewById(R.id.wizard_verify_block);
        verifyYes = findViewById(R.id.wizard_verify_yes);
        verifyUnsure = findViewById(R.id.wizard_verify_unsure);
        verifyNo = findViewById(R.id.wizard_verify_no);
        primaryBtn = findViewById(R.id.wizard_primary_btn);
        secondaryBtn = findViewById(R.id.wizard_secondary_btn);

        // The grant result is not read; the flag makes onResume redraw the notifications step,
        // whose check then reports the actual permission state.
        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> {
                    // Flag for onResume so the current step re-evaluates against fresh state.
                    awaitingSettingsReturn = true;
                });

        // Without the extra, getBooleanExtra returns false and the full list is built.
        final boolean skipTierA = getIntent().getBooleanExtra(SKIP_EXTRA_KEY, false);
        final ArrayList<WizardStep> built = new ArrayList<>();

        if (!skipTierA) {
            // ── Step: Notifications ──
            built.add(new VerifiableItem(
                    "notifications",
                    getString(R.string.wizard_step_notifications_title),
                    getString(R.string.wizard_step_notifications_description),
                    ctx -> { launchNotificationFlow((Context) ctx); return Unit.INSTANCE; },
                    WizardActions.NOTIFICATIONS_GRANTED));
            // ── Step: Full-screen intent (Android 14+ only) ──
            if (Build.VERSION.SDK_INT >= 34) {
                // On releases below 34 this step is not added, so the step count shown to the user
                // is one lower.
                built.add(new VerifiableItem(
                        "full_screen_intent",
                        getString(R.string.wizard_step_full_screen_title),
                        getString(R.string.wizard_step_full_screen_description),
                        WizardActions.OPEN_FULL_SCREEN_SETTINGS,
                        WizardActions.FULL_SCREEN_ALLOWED));
            }

            // ── Checkpoint: end-to-end test ──
            built.add(new Checkpoint(
                    getString(R.string.wizard_step_test_title),
                    getString(R.string.wizard_step_test_description),
                    getString(R.string.wizard_btn_skip_for_now),
                    getString(R.string.wizard_step_test_run),
                    () -> { advance(); return Unit.INSTANCE; },
                    () -> {
                        // Secondary action of the test checkpoint. Its primary button carries the
                        // skip label and advances, while this one logs and opens the editor
                        // without moving stepIndex, so the user comes back to the same test step.
                        DiagLog.info("Wizard", "wizard_e2e_test_requested");
                        // Jump the user to the alarm-fire test entry point.
                        startActivity(new android.content.Intent(this, AlarmEditorActivity.class));
                        return Unit.INSTANCE;
                    }));
        }

        // ── OEM tails by manufacturer; every family starts with the app permissions step ──
        switch (AlarmAppHelpers.detectOemFamily()) {
            // Each family first adds the shared app-permission step and then its own settings
            // steps, so the done checkpoint added after the switch always comes last.
            case XIAOMI:
                built.add(new OemWizardStep(OemSteps.appPermissionStep(this)));
                built.add(new OemWizardStep(new OemStep(
                        "miui_autostart",
                        getString(R.string.wizard_step_miui_autostart_title),
                        getString(R.string.wizard_step_miui_autostart_description),
                        false, WizardActions.OPEN_MIUI_AUTOSTART, WizardActions.OEM_VERIFY)));
                built.add(new OemWizardStep(new OemStep(
                        "miui_lock_screen",
                        getString(R.string.wizard_step_miui_lock_screen_title),
                        getString(R.string.wizard_step_miui_lock_screen_description),
                        false, WizardActions.OPEN_MIUI_LOCK_SCREEN, WizardActions.OEM_VERIFY)));
                built.add(new OemWizardStep(new OemStep(
                        "miui_battery_saver",
                        getString(R.string.wizard_step_miui_battery_title),
                        getString(R.string.wizard_step_miui_battery_description),
                        false, WizardActions.OPEN_MIUI_BATTERY_SAVER, WizardActions.OEM_VERIFY)));
                break;
            case HUAWEI:
                built.add(new OemWizardStep(OemSteps.appPermissionStep(this)));
                built.add(new OemWizardStep(new OemStep(
                        "huawei_protected_apps",
                        getString(R.string.wizard_step_huawei_protected_title),
                        getString(R.string.wizard_step_huawei_protected_description),
                        false, WizardActions.OPEN_HUAWEI_PROTECTED_APPS, WizardActions.OEM_VERIFY)));
                break;
            case OPPO:
                built.add(new OemWizardStep(OemSteps.appPermissionStep(this)));
                built.add(new OemWizardStep(new OemStep(
                        "oppo_autostart",
                        getString(R.string.wizard_step_oppo_autostart_title),
                        getString(R.string.wizard_step_oppo_autostart_description),
                        false, WizardActions.OPEN_OPPO_AUTOSTART, WizardActions.OEM_VERIFY)));
                break;
            case VIVO:
                built.add(new OemWizardStep(OemSteps.appPermissionStep(this)));
                built.add(new OemWizardStep(new OemStep(
                        "vivo_background",
                        getString(R.string.wizard_step_vivo_background_title),
                        getString(R.string.wizard_step_vivo_background_description),
                        false, WizardActions.OPEN_VIVO_BACKGROUND, WizardActions.OEM_VERIFY)));
                break;
            default:
                // Every other family only gets the app permissions step.
                built.add(new OemWizardStep(OemSteps.appPermissionStep(this)));
                break;
        }

        // ── Checkpoint: done ──
        built.add(new Checkpoint(
                getString(R.string.wizard_step_done_title),
                getString(R.string.wizard_step_done_description),
                getString(R.string.wizard_btn_done),
                null,
                () -> { finishWizard("done_button"); return Unit.INSTANCE; },
                () -> Unit.INSTANCE));

        // steps must be assigned before showCurrentStep or finishWizard can read it.
        this.steps = built;
        if (steps.isEmpty()) {
            // The done checkpoint is always added, so this is only a guard.
            finishWizard("empty_sequence");
            return;
        }
        // Restoring the flag means that a settings trip which outlived the activity still triggers
        // the re-check in the next onResume.
        if (savedInstanceState != null) {
            stepIndex = savedInstanceState.getInt(STATE_STEP_INDEX, DEFAULT_INDEX);
            awaitingSettingsReturn = savedInstanceState.getBoolean(STATE_AWAITING_RETURN, false);
        }
        // stepIndex is 0 here unless restored, so the first step added is the first one shown.
        showCurrentStep();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that recreation, such as after a configuration change, reopens the same step
        // and still re-checks it if the user was away in settings.
        outState.putInt(STATE_STEP_INDEX, stepIndex);
        outState.putBoolean(STATE_AWAITING_RETURN, awaitingSettingsReturn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing to do on first start or when the wizard launched no flow; the flag is cleared
        // before use so a later resume does not repeat the re-check.
        if (!awaitingSettingsReturn) return;
        awaitingSettingsReturn = false;
        // Re-evaluate the current step on return. An OEM step without an API check
        // shows the question block so the user can say whether the setting turned on;
        // every other step is simply redrawn.
        WizardStep current = stepIndex >= 0 && stepIndex < steps.size() ? steps.get(stepIndex) : null;
        // The range check above turns an index outside the list into a plain return instead of an
        // exception.
        if (current == null) return;
        if (current instanceof OemWizardStep) {
            final OemStep oem = ((OemWizardStep) current).oemStep;
            // verify is called again rather than reusing what was drawn, so a step that now
            // returns true or false falls through to the normal redraw at the end.
            if (oem.verify.invoke(this) == null) {
                // The status line is shown here explicitly because this branch returns before the
                // redraw that would normally show it.
                statusLabel.setVisibility(View.VISIBLE);
                statusLabel.setText(getString(R.string.wizard_status_waiting_tap_yes));
                verifyBlock.setVisibility(View.VISIBLE);
                // Copied into a final local for the click listeners; answers are stored under
                // perm_asserted_ plus this id, the same key showCurrentStep reads back.
                final String id = oem.id;
                verifyYes.setOnClickListener(v -> {
                    getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE).edit()
                            .putString("perm_asserted_" + id, "yes").apply();
                    advance();
                });
                // Unsure writes nothing, so any earlier answer stays as it was, and moves on to
                // the next step.
                verifyUnsure.setOnClickListener(v -> advance());
                // No stores the answer and redraws the same step, which hides the question block
                // and shows the attested-no status text.
                verifyNo.setOnClickListener(v -> {
                    getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE).edit()
                            .putString("perm_asserted_" + id, "no").apply();
                    showCurrentStep();
                });
                // Returning here skips the redraw below, which would hide the question block
                // again.
                return;
            }
        }
        showCurrentStep();
    }

    /** Asks for the notification permission through the registered launcher. */
    private void launchNotificationFlow(Context context) {
        // The permission name is the contract's input; the launcher's callback then sets
        // awaitingSettingsReturn so onResume re-checks the step.
        settingsLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Moves to the next step; running past the last step finishes the wizard.
     */
    public void advance() {
        // Example: with five steps, advancing from index 4 makes stepIndex 5, which equals the
        // size, so the wizard finishes instead of indexing past the end.
        stepIndex++;
        if (stepIndex >= steps.size()) {
            finishWizard("advance_overrun");
            return;
        }
        showCurrentStep();
    }

    /**
     * Records when the reliability nudge was shown and closes the wizard.
     */
    public void finishWizard(String source) {
        DiagLog.info("Wizard", "wizard_completed source=" + source);
        SharedPreferences prefs =
                getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE);
        // Written with apply, so the commit happens asynchronously while finish proceeds; source
        // appears only in the log line.
        prefs.edit().putLong("reliability_nudge_shown_at", System.currentTimeMillis()).apply();
        finish();
    }

    /**
     * Redraws the whole screen for steps.get(stepIndex), resetting text, listeners and visibility,
     * so the recheck buttons can call it again and again with nothing left over from the previous
     * draw. Callers must keep stepIndex inside the list.
     */
    private void showCurrentStep() {
        final WizardStep step = steps.get(stepIndex);

        // The label is one-based: index 0 in a list of six steps shows as step 1 of 6.
        stepLabel.setText(getString(R.string.wizard_step_label_n_of_m,
                stepIndex + 1, steps.size()));
        // Hidden on every draw; onResume makes it visible only after this method has returned.
        verifyBlock.setVisibility(View.GONE);

        if (step instanceof VerifiableItem) {
            final VerifiableItem item = (VerifiableItem) step;
            titleLabel.setText(item.title);
            descriptionLabel.setText(item.description);
            // check is invoked unchecked with this activity and its result is unboxed, so it must
            // return a non-null Boolean or the unboxing throws.
            final boolean ok = (Boolean) ((Function1) item.check).invoke(this);
            if (ok) {
                statusLabel.setText(getString(R.string.wizard_status_confirmed));
                primaryBtn.setText(getString(R.string.wizard_btn_continue));
                primaryBtn.setOnClickListener(v -> advance());
                secondaryBtn.setVisibility(View.GONE);
            } else {
                statusLabel.setText(getString(R.string.wizard_status_pending));
                primaryBtn.setText(getString(R.string.wizard_btn_open_settings));
                primaryBtn.setOnClickListener(v -> {
                    // Set before opening so that onResume re-checks this step when the user comes
                    // back.
                    awaitingSettingsReturn = true;
                    ((Function1) item.open).invoke(this);
                });
                secondaryBtn.setVisibility(View.VISIBLE);
                secondaryBtn.setText(getString(R.string.wizard_btn_recheck));
                // Recheck re-runs the check on the spot, without leaving the activity.
                secondaryBtn.setOnClickListener(v -> showCurrentStep());
            }
        }

        if (step instanceof OemWizardStep) {
            final OemStep oem = ((OemWizardStep) step).oemStep;
            titleLabel.setText(oem.title);
            descriptionLabel.setText(oem.description);
            // verify has three outcomes: true means confirmed, false means not yet on, and null
            // means there is no API check, handled in the last branch.
            final Boolean ok = oem.verify.invoke(this);
            if (Boolean.TRUE.equals(ok)) {
                statusLabel.setText(getString(R.string.wizard_status_confirmed));
                primaryBtn.setText(getString(R.string.wizard_btn_continue));
                primaryBtn.setOnClickListener(v -> advance());
                secondaryBtn.setVisibility(View.GONE);
            } else if (Boolean.FALSE.equals(ok)) {
                statusLabel.setText(getString(R.string.wizard_status_pending));
                primaryBtn.setText(getString(R.string.wizard_btn_open_settings));
                primaryBtn.setOnClickListener(v -> {
                    awaitingSettingsReturn = true;
                    oem.open.invoke(this);
                });
                secondaryBtn.setVisibility(View.VISIBLE);
                secondaryBtn.setText(getString(R.string.wizard_btn_recheck));
                secondaryBtn.setOnClickListener(v -> showCurrentStep());
            } else {
                // null => no API check; show what the user last reported
                boolean alreadyDone = "yes".equals(getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE)
                        .getString("perm_asserted_" + oem.id, null));
                boolean alreadyNo = "no".equals(getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE)
                        .getString("perm_asserted_" + oem.id, null));
                // Example: a stored yes shows the attested-yes advice, a stored no shows the
                // attested-no advice, and no stored answer, including after Unsure, shows the
                // unverified text; the open-settings button is offered in all three cases.
                statusLabel.setText(alreadyDone ? getString(R.string.perm_advice_attested_yes)
                        : alreadyNo ? getString(R.string.perm_advice_attested_no)
                                    : getString(R.string.wizard_status_unverified));
                primaryBtn.setText(getString(R.string.wizard_btn_open_settings));
                primaryBtn.setOnClickListener(v -> {
                    awaitingSettingsReturn = true;
                    oem.open.invoke(this);
                });
                secondaryBtn.setVisibility(View.VISIBLE);
                secondaryBtn.setText(getString(R.string.wizard_btn_recheck));
                secondaryBtn.setOnClickListener(v -> showCurrentStep());
            }
        }

        // Checkpoints hide the status line and return early, so the final line, which shows it
        // again, runs only for the other step types.
        if (step instanceof Checkpoint) {
            final Checkpoint cp = (Checkpoint) step;
            titleLabel.setText(cp.title);
            descriptionLabel.setText(cp.description);
            statusLabel.setVisibility(View.GONE);
            primaryBtn.setText(cp.primaryLabel);
            // The callbacks come from onCreate: the done checkpoint's primary button finishes the
            // wizard and the test checkpoint's primary button advances.
            primaryBtn.setOnClickListener(v -> cp.onPrimary.invoke());
            // The done checkpoint passes null here and so shows a single button.
            if (cp.secondaryLabel != null) {
                secondaryBtn.setVisibility(View.VISIBLE);
                secondaryBtn.setText(cp.secondaryLabel);
                secondaryBtn.setOnClickListener(v -> cp.onSecondary.invoke());
            } else {
                secondaryBtn.setVisibility(View.GONE);
            }
            return;
        }

        // Needed because an earlier checkpoint may have hidden the status line; without this,
        // later steps would be drawn with no status.
        statusLabel.setVisibility(View.VISIBLE);
    }

}
