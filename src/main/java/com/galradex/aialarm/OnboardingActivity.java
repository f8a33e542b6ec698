/*
 * Runs a five-panel first-run flow. onCreate returns early when the launch intent is handled as a
 * sign-in callback or when onboarding_completed is already set; otherwise it binds views, wires
 * listeners and shows either the requested resume step or step 0. The user's choices (language,
 * persona, day mask, hour and minute) are kept in public fields, and every listener is built with
 * this activity. refreshPersonaSelection and refreshDayButtons repaint from those fields, and
 * showStep alone switches panels and navigation buttons. saveAlarm turns the choices into a
 * scheduled alarm and advances to the last panel, and completeOnboarding sets the completion flag
 * and opens the alarm list.
 */
package com.galradex.aialarm;

import U5.k;
import U5.m_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.alarm.audio.AudioCacheUtils;

import app.alarm.ui2.AlarmClickListener;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmScheduler;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AlarmWorkScheduler;
import app.alarm.ui2.DayToggleClickListener;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.FreePersona;
import app.alarm.ui2.LanguageOption;
import app.alarm.ui2.OnboardingClickListener;
import app.alarm.ui2.OnboardingTimeListener;
import app.alarm.ui2.PreviewButtonController;
import app.alarm.ui2.ServiceRegistrar;
import app.alarm.ui2.SlotKey;

import j.g_2;

import j1.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import listeners.LanguageSelectedListener;

import m3.f_2;

import app.alarm.tasks.OnboardedTask;

/**
 * Five-step onboarding wizard (welcome, sign-in, persona, first alarm, completion nudge).
 */
public final class OnboardingActivity extends g_2 {

    /** 0-based initial step. */
    public static final int initialStep;

    static {
        // Used both as the default of currentStep and as the fallback panel when no valid resume
        // step is supplied.
        initialStep = 0;
    }

    /**
     * Bounds the accepted resume_step and is the denominator of the step label, but showStep
     * hard-codes five panels at indices 0 to 4, so changing this alone does not add a panel.
     */
    private static final int TOTAL_STEPS = 5;
    /**
     * Written only by showStep.
     */
    public int currentStep = initialStep;

    public TextView stepLabel;
    public TextView statusLabel;
    public LinearLayout stepWelcome;
    public LinearLayout stepSignin;
    public LinearLayout stepPersona;
    public LinearLayout stepAlarm;
    public LinearLayout stepNudge;

    /** Full language list for onboarding picker. */
    public final List<LanguageOption> languages = m_2.k0(new LanguageOption[]{
            new LanguageOption("en",  "English"),
            new LanguageOption("ru",  "Русский"),
            new LanguageOption("es",  "Español"),
            new LanguageOption("de",  "Deutsch"),
            new LanguageOption("fr",  "Français"),
            new LanguageOption("it",  "Italiano"),
            new LanguageOption("nl",  "Nederlands"),
            new LanguageOption("id",  "Bahasa Indonesia")
    });
    /**
     * Overwritten in onCreate with the locale match, and written to preferred_language only after
     * saveAlarm succeeds.
     */
    public String language = "en";

    // Language picker
    public Spinner langSpinner;

    // Step 3 — persona + preview
    public LinearLayout personaList;
    /**
     * Must equal one of the persona slugs, because refreshPersonaSelection compares it with each
     * row's tag.
     */
    public String persona = "friend";

    // Step 4 — alarm
    public TimePicker timePicker;
    /**
     * Index i of this list is bit i of dayMask, which holds because the buttons are added in
     * Monday-to-Sunday order.
     */
    public ArrayList<Button> dayButtons;
    /**
     * Bit 0 is Monday and bit 6 is Sunday, so 0x1F (binary 0011111) sets bits 0 to 4; Saturday
     * would add 0x20 and Sunday 0x40. A mask of 0 is refused by saveAlarm.
     */
    public int dayMask = 0x1F; // Mon-Fri default

    // Nav
    public Button backBtn;
    public Button skipBtn;
    public Button nextBtn;

    /**
     * Runs before onCreate, so a saved language is applied to the resources this Activity
     * inflates. Locale.setDefault changes the process default, which onCreate then reads when it
     * preselects the spinner, so a saved preference wins over the device language.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Apply saved language before creating the Activity context
        var prefs = newBase.getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE);
        var lang = prefs.getString("preferred_language", "");
        // Turns a null preference into an empty string before the check below.
        if (lang == null) lang = "";
        if (!q6.m_2.j0(lang)) {
            var locale = new java.util.Locale(lang);
            java.util.Locale.setDefault(locale);
            var config = new android.content.res.Configuration(newBase.getResources().getConfiguration());
            config.setLocale(locale);
            newBase = newBase.createConfigurationContext(config);
        }
        // The possibly replaced context must be passed on, otherwise the new configuration has no
        // effect.
        super.attachBaseContext(newBase);
    }

    // Step 4 — alarm
    public int alarmHour = 7;
    /**
     * Seeds the time picker, so a user who never touches it gets 07:30.
     */
    public int alarmMinute = 30;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stop here if the launch intent was handled as a sign-in callback.
        if (AlarmSyncManager.handleAuthIntent(this, getIntent())) return;

        // If onboarding was already completed, skip straight to the alarm list.
        if (AudioCacheUtils.getPrefs(this)
                .getBoolean("onboarding_completed", false)) {
            // Clear the pending resume flag.
            AudioCacheUtils.getPrefs(this).edit()
                    .putBoolean("pending_onboarding_resume", false)
                    .apply();
            // Clearing the task removes this activity from the back stack, so Back from the list
            // cannot return to onboarding.
            var intent = new Intent(this, NativeAlarmsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        // Everything below needs this layout, which is why both early exits come before it.
        setContentView(R.layout.activity_onboarding);

        // Apply window insets to the content root.
        var rootOb = findViewById(android.R.id.content);
        if (rootOb != null) {
            // The insets listener is only attached when the content root exists.
            z_2.l(rootOb, new ServiceRegistrar(2));
        }

        stepLabel = findViewById(R.id.stepLabel);
        statusLabel = findViewById(R.id.statusLabel);
        stepWelcome = findViewById(R.id.stepWelcome);
        stepSignin = findViewById(R.id.stepSignin);
        stepPersona = findViewById(R.id.stepPersona);
        stepAlarm = findViewById(R.id.stepAlarm);
        stepNudge = findViewById(R.id.stepNudge);
        langSpinner = findViewById(R.id.langSpinner);
        personaList = findViewById(R.id.personaList);
        timePicker = findViewById(R.id.timePicker);
        backBtn = findViewById(R.id.backBtn);
        skipBtn = findViewById(R.id.skipBtn);
        nextBtn = findViewById(R.id.nextBtn);

        dayButtons = new ArrayList<>();
        // This order fixes the bit each button controls; reordering it would shift every day in
        // dayMask.
        for (Integer id : k.l0(new Integer[]{
                R.id.dayMon, R.id.dayTue, R.id.dayWed, R.id.dayThu, R.id.dayFri, R.id.daySat, R.id.daySun})) {
            dayButtons.add((Button) findViewById(id));
        }

        // Pre-select language that matches the system locale
        String sysLang = java.util.Locale.getDefault().getLanguage();
        // A missing language code falls back to "en".
        if (q6.m_2.j0(sysLang)) sysLang = "en";
        LanguageOption sysLangOption = null;
        for (var opt : languages) {
            if (opt.code.equals(sysLang)) { sysLangOption = opt; break; }
        }
        // Only codes in the list are accepted: a device set to "de" selects Deutsch, while "pt"
        // has no match and falls back to English.
        language = sysLangOption != null ? sysLangOption.code : "en";
        // Populate spinner and select the language
        var labels = new java.util.ArrayList<String>();
        for (var l : languages) labels.add(l.label);
        var adapter = new android.widget.ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_dropdown_item, labels);
        langSpinner.setAdapter(adapter);
        // Stays 0 (English) if no code matches, which is what the spinner then shows.
        int selectedIdx = 0;
        for (var i = 0; i < languages.size(); i++) {
            if (languages.get(i).code.equals(language)) { selectedIdx = i; break; }
        }
        langSpinner.setSelection(selectedIdx);
        langSpinner.setOnItemSelectedListener(new LanguageSelectedListener(1, this));

        // Suggested phrases
        var suggestedRows = k.l0(new T5.g_2[]{
                new T5.g_2(R.id.suggestedRow1, getString(R.string.onboarding_suggested_phrase_1)),
                new T5.g_2(R.id.suggestedRow2, getString(R.string.onboarding_suggested_phrase_2)),
                new T5.g_2(R.id.suggestedRow3, getString(R.string.onboarding_suggested_phrase_3)),
                new T5.g_2(R.id.suggestedRow4, getString(R.string.onboarding_suggested_phrase_4))
        });
        // Each pair holds a container view id and its phrase text.
        for (T5.g_2 row : suggestedRows) {
            var container = (View) findViewById(((Number) row.p).intValue());
            var phraseText = (TextView) container.findViewById(R.id.suggestedPhrase);
            // Containers without a phrase TextView are skipped, but a missing container is not
            // checked and would throw on the line above.
            if (phraseText == null) continue;
            phraseText.setText((String) row.q);
        }

        // The sign-in, nudge and navigation buttons all share one listener class and differ only
        // by the integer passed with this activity.
        findViewById(R.id.signInGoogleBtn).setOnClickListener(new OnboardingClickListener(this, 4));
        findViewById(R.id.signInAppleBtn).setOnClickListener(new OnboardingClickListener(this, 5));
        findViewById(R.id.signInEmailBtn).setOnClickListener(new OnboardingClickListener(this, 6));

        // Step 3 — persona list
        personaList.removeAllViews();
        var inflater = getLayoutInflater();
        // This local list hides the personaList field, which is why the loop below writes
        // this.personaList to reach the view.
        var personaList = k.l0(new FreePersona[]{
                new FreePersona("friend",
                        "Friend",
                        getString(R.string.onboarding_persona_friend_blurb)),
                new FreePersona("mama",
                        "Mama",
                        getString(R.string.onboarding_persona_mama_blurb)),
                new FreePersona("coach",
                        "Coach",
                        getString(R.string.onboarding_persona_coach_blurb)),
                new FreePersona("drill_sgt",
                        "Sergeant",
                        getString(R.string.onboarding_persona_sergeant_blurb))
        });
        for (FreePersona p : personaList) {
            var row = inflater.inflate(R.layout.item_persona_row, this.personaList, false);
            ((TextView) row.findViewById(R.id.personaName)).setText(p.name);
            ((TextView) row.findViewById(R.id.personaBlurb)).setText(p.blurb);
            // refreshPersonaSelection finds the chosen row by comparing this tag with persona.
            row.setTag(p.slug);
            row.findViewById(R.id.personaCard)
                    .setOnClickListener(new AlarmClickListener(this,
                            5,
                            p));

            // Per-row preview play button.
            var rowRef = row;
            var btn = rowRef.findViewById(R.id.previewBtn);
            var controller = new PreviewButtonController((android.widget.ImageButton) btn,
                    this,
                    this);
            // The preview slot uses the language as it is when the row is built; picking another
            // language later does not rebind these buttons here.
            var lang = q6.m_2.j0(this.language) ? "en" : this.language;
            controller.bind(new SlotKey(p.slug, "wake", lang),
                    false);

            this.personaList.addView(row);
        }
        // Paints the default persona as chosen before any click.
        refreshPersonaSelection();

        // Step 4 — alarm defaults
        timePicker.setIs24HourView(true);
        // The picker shows the field defaults, and OnboardingTimeListener is attached only after
        // they are set.
        timePicker.setHour(alarmHour);
        timePicker.setMinute(alarmMinute);
        timePicker.setOnTimeChangedListener(new OnboardingTimeListener(this));

        // Day toggles — seed highlight + wire clicks.
        var iterator = dayButtons.listIterator();
        while (iterator.hasNext()) {
            // nextIndex is read before next, so i is the position of the button about to be
            // returned, and that position is the bit the listener toggles.
            var i = iterator.nextIndex();
            var btn0 = iterator.next();
            btn0.setOnClickListener(new DayToggleClickListener(this, i));
        }
        // Paints the Monday-to-Friday default before any click.
        refreshDayButtons();

        // Sign-in phone path
        findViewById(R.id.signInPhoneBtn).setOnClickListener(new OnboardingClickListener(this, 7));

        // Step 5 nudge
        findViewById(R.id.nudgeUpgradeBtn).setOnClickListener(new OnboardingClickListener(this, 0));
        findViewById(R.id.nudgeLaterBtn).setOnClickListener(new OnboardingClickListener(this, 3));

        // Nav
        backBtn.setOnClickListener(new OnboardingClickListener(this, 8));
        skipBtn.setOnClickListener(new OnboardingClickListener(this, 1));
        nextBtn.setOnClickListener(new OnboardingClickListener(this, 2));

        // Resume at the requested step, if any.
        var resumeStep = getIntent().getIntExtra("resume_step", -1);
        // Anything outside 0 to 4, including the -1 used when the extra is absent, starts from
        // initialStep instead.
        if (resumeStep >= 0 && resumeStep < TOTAL_STEPS) {
            DiagLog.info("Onboarding", "resuming onboarding at step=" + resumeStep);
            showStep(resumeStep);
        } else {
            showStep(initialStep);
        }
    }

    /**
     * Sets the flag that makes a later onCreate skip straight to the alarm list.
     */
    public final void completeOnboarding(boolean openPermissionWizard) {
        var prefs = getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE);
        prefs.edit().putBoolean("onboarding_completed", true).apply();
        f_2.v0("mark-onboarded", new OnboardedTask(3, this));
        // The alarm list always opens, in a cleared task; the permission wizard, when asked for,
        // is started after it so that it opens on top of the list.
        var intent = new Intent(this, NativeAlarmsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The wizard is started after the list, so it opens on top of it.
        if (openPermissionWizard) {
            var wizard = new Intent(this, PermissionWizardActivity.class);
            wizard.putExtra("skip_tier_a", false);
            wizard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(wizard);
        }
        finish();
    }

    /**
     * The step is not range-checked; a value outside 0 to 4 hides every panel.
     */
    public final void showStep(int step) {
        currentStep = step;
        // The label is 1-based, so step 2 reads as 3 of 5.
        stepLabel.setText(getString(R.string.onboarding_step_label, step + 1, TOTAL_STEPS));
        statusLabel.setText("");

        stepWelcome.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        stepSignin.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        stepPersona.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        stepAlarm.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        stepNudge.setVisibility(step == 4 ? View.VISIBLE : View.GONE);

        // Back appears only on steps 0-2. Next also shows on the alarm step, where it saves the
        // alarm; the nudge step relies on its own buttons.
        var navVisible = f_2.p0(new Integer[]{0, 1, 2}).contains(step);
        backBtn.setVisibility(navVisible ? View.VISIBLE : View.GONE);
        // Resulting buttons: step 0 shows Back and Next; steps 1 and 2 show Back, Skip and Next;
        // step 3 shows only Next; step 4 shows none.
        skipBtn.setVisibility(navVisible && step >= 1 && step < 3 ? View.VISIBLE : View.GONE);
        nextBtn.setVisibility(navVisible || step == 3 ? View.VISIBLE : View.GONE);

        DiagLog.info("Onboarding", "onboarding showStep=" + step + " lang=" + language + " persona=" + persona);
    }

    /**
     * Must run after every change to persona, because the rows do not redraw themselves.
     */
    public final void refreshPersonaSelection() {
        for (var i = 0; i < personaList.getChildCount(); i++) {
            var row = personaList.getChildAt(i);
            var isActive = Objects.equals(row.getTag(), persona);
            row.findViewById(R.id.radioIndicator).setBackgroundResource(
                    isActive ? R.drawable.bg_onboarding_persona_active : R.drawable.bg_onboarding_persona_inactive);
            // Unselected rows stay almost fully opaque; the indicator background is the main sign
            // of selection.
            row.setAlpha(isActive ? 1.0f : 0.9f);
        }
    }

    /**
     * Must run after every change to dayMask.
     */
    public final void refreshDayButtons() {
        var i = 0;
        var iterator = dayButtons.iterator();
        while (iterator.hasNext()) {
            var idx = i++;
            var btn = iterator.next();
            // For example, with 0x1F and idx 5 (Saturday), (0x1F >> 5) & 1 is 0, so Saturday is
            // drawn inactive.
            var active = ((dayMask >> idx) & 1) == 1;
            btn.setBackgroundResource(active
                    ? R.drawable.bg_onboarding_day_active
                    : R.drawable.bg_onboarding_day_inactive);
            btn.setTextColor(getColor(active ? R.color.coral_white : R.color.coral_ink_faint));
        }
    }

    /**
     * An empty mask shows a toast and leaves the user on the alarm step, with nothing saved.
     */
    public final void saveAlarm() {
        if (dayMask == 0) {
            Toast.makeText(this, R.string.onboarding_error_no_days, Toast.LENGTH_SHORT).show();
            return;
        }
        // Locale.US keeps the digits ASCII whatever language is in use, so hour 7 and minute 5
        // become "07:05".
        var time = String.format(Locale.US, "%02d:%02d", alarmHour, alarmMinute);
        // The last argument is the bit mask of fields left at their default values.
        var ui2 = new AlarmEntry(
                0, time, dayMask, "", "",
                true,
                0L,
                0,
                "",
                "",
                /* personaSlug= */ persona,
                null,
                0L,
                false,
                "library",
                "wake",
                /* languageCode= */ language,
                null, null, null, null, null, null,
                0,
                null, null,
                134101184);
        // Catching Throwable means any failure in scheduling or enqueueing reaches the toast below
        // instead of crashing the activity.
        Throwable err = null;
        try {
            var entry = AlarmScheduler.saveAndArm(this, ui2);
            var entryId = entry.id;
            // The pipeline is given the id from the entry that saveAndArm returns, not the 0
            // passed to the constructor.
            AlarmWorkScheduler.enqueuePipeline(this, entryId);
            DiagLog.info("Onboarding", "onboarding screen=4 action=alarm_saved entryId=" + entryId
                    + " persona=" + entry.personaSlug + " lang=" + entry.languageCode);
        } catch (Throwable e) {
            err = e;
        }
        if (err != null) {
            DiagLog.warn("Onboarding", "onboarding screen=4 alarm_save_failed: " + err.getMessage(), null);
            // A failure with no message still shows the error string, with an empty detail.
            var message = err.getMessage();
            Toast.makeText(this,
                    getString(R.string.onboarding_error_save_failed, message == null ? "" : message),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Remember the chosen language.
        getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE).edit()
                .putString("preferred_language", language)
                .apply();
        // Advancing only on success keeps the user on the alarm step after a failure.
        showStep(4);
    }
}
