/*
 * Handles clicks on the voice and language settings screen, with the action index fixed at
 * construction choosing what opens. Most actions turn data held by the activity into ListItem
 * rows. They read the current value from the "ai_alarm_prefs" preferences to preselect a row, and
 * build a ChoiceListFragment with a fixed tag. Actions 3 and 4 instead open a PhraseInputFragment
 * text editor, and only after a feature flag and an access check pass. Each branch creates a fresh
 * SettingsPickerHandler with its own index, which receives the user's choice. Preferences are read
 * at click time, so each dialog reflects the latest stored value.
 */
package app.alarm.ui2;

import android.content.SharedPreferences;
import android.view.View;

import com.galradex.aialarm.SettingsVoiceLanguageActivity;

import A1.W_2;
import kotlin.Pair;
import kotlin.Result.Failure;
import U5.k;
import U5.n_2;
import access.AccessState;
import app.entitlement.TierFeature;
import feedback.UserMessages;
import k6.a_2;
import app.alarm.audio.AudioCacheUtils;
import q6.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SettingsPickerClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 pick a specific branch of onClick; any other value falls through to the goal
     * picker in the default branch.
     */
    public final int action;
    public final SettingsVoiceLanguageActivity activity;

    public SettingsPickerClickListener(SettingsVoiceLanguageActivity settingsVoiceLanguageActivity, int action) {
        this.action = action;
        this.activity = settingsVoiceLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsVoiceLanguageActivity settingsVoiceLanguageActivity = this.activity;
        switch (action) {
            case 0: {
                // The music picker is built by the activity itself, so this branch only forwards
                // the click.
                settingsVoiceLanguageActivity.showMusicPicker();
                return;
            }
            case 1: {
                List<Integer> options = SettingsVoiceLanguageActivity.SNOOZE_OPTIONS;
                ArrayList arrayList = new ArrayList(n_2.o0(options));
                for (Integer option : options) {
                    int intValue = option.intValue();
                    // A value of zero or less gets a fixed label without a number, while a
                    // positive value is formatted into its label. For example, 10 gives the
                    // formatted label with 10 and the row value "10".
                    String label = intValue <= 0 ? settingsVoiceLanguageActivity.getString(2131887094) : settingsVoiceLanguageActivity.getString(2131887096, Integer.valueOf(intValue));
                    arrayList.add(new ListItem(label, String.valueOf(intValue), null, 60));
                }
                W_2 fragmentManager = settingsVoiceLanguageActivity.n();
                String title = settingsVoiceLanguageActivity.getString(2131887095);
                // The stored setting is turned into a string so it has the same form as the row
                // values, e.g. 10 becomes "10".
                String selected = String.valueOf(AudioCacheUtils.getDefaultFadeInSeconds(settingsVoiceLanguageActivity));
                SettingsPickerHandler settingsPickerHandler = new SettingsPickerHandler(settingsVoiceLanguageActivity, 2);
                ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                choiceListFragment.title = title;
                choiceListFragment.items = arrayList;
                choiceListFragment.selectedValue = selected;
                choiceListFragment.onSelected = settingsPickerHandler;
                choiceListFragment.N(fragmentManager, "vl_fade_in_picker");
                return;
            }
            case 2: {
                ListItem[] choiceItemArr = new ListItem[3];
                String nextFireLabel = settingsVoiceLanguageActivity.getString(2131887128);
                choiceItemArr[0] = new ListItem(nextFireLabel, "NEXT_FIRE", null, 60);
                String timeOfDayLabel = settingsVoiceLanguageActivity.getString(2131887129);
                choiceItemArr[1] = new ListItem(timeOfDayLabel, "TIME_OF_DAY", null, 60);
                String customLabel = settingsVoiceLanguageActivity.getString(2131887127);
                choiceItemArr[2] = new ListItem(customLabel, "CUSTOM", null, 60);
                List sortItems = k.l0(choiceItemArr);
                W_2 fragmentManager = settingsVoiceLanguageActivity.n();
                String title = settingsVoiceLanguageActivity.getString(2131887130);
                // Mode 0 is Context.MODE_PRIVATE. The same file name is used by every branch that
                // reads settings here.
                SharedPreferences sharedPreferences = settingsVoiceLanguageActivity.getSharedPreferences("ai_alarm_prefs", 0);
                String storedMode = sharedPreferences.getString("alarm_sort_mode", "NEXT_FIRE");
                // A null result falls back to "NEXT_FIRE", so valueOf below never receives null.
                String sortMode = storedMode == null ? "NEXT_FIRE" : storedMode;
                Object parsed;
                try {
                    // valueOf throws for any name that is not a ScheduleType constant. The catch
                    // keeps the failure as a value, and that value is tested against Failure
                    // below.
                    parsed = ScheduleType.valueOf(sortMode);
                } catch (Throwable e) {
                    parsed = a_2.m(e);
                }
                // An unknown stored mode falls back to NEXT_FIRE.
                boolean isFailure = parsed instanceof Failure;
                Object obj = parsed;
                if (isFailure) {
                    obj = ScheduleType.NEXT_FIRE;
                }
                // name() gives the constant's exact spelling, which matches the row values
                // "NEXT_FIRE", "TIME_OF_DAY" and "CUSTOM", so one row can be preselected.
                String name = ((ScheduleType) obj).name();
                SettingsPickerHandler settingsPickerHandler = new SettingsPickerHandler(settingsVoiceLanguageActivity, 1);
                ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                choiceListFragment.title = title;
                choiceListFragment.items = sortItems;
                choiceListFragment.selectedValue = name;
                choiceListFragment.onSelected = settingsPickerHandler;
                choiceListFragment.N(fragmentManager, "vl_alarm_sort_picker");
                return;
            }
            case 3: {
                // The editor opens only when reminders are switched on and allowed.
                SharedPreferences prefs = settingsVoiceLanguageActivity.getSharedPreferences("ai_alarm_prefs", 0);
                // The flag defaults to false, so a device that never stored "ff_reminders" goes
                // straight to the upsell dialog.
                if (!prefs.getBoolean("ff_reminders", false)) {
                    settingsVoiceLanguageActivity.showUpsellDialog();
                } else if (!AccessState.of(settingsVoiceLanguageActivity).remindersAllowed) {
                    String message = settingsVoiceLanguageActivity.getString(2131887199);
                    UserMessages.show(settingsVoiceLanguageActivity, message);
                    settingsVoiceLanguageActivity.showUpsellDialog();
                } else {
                    SharedPreferences sharedPreferences = settingsVoiceLanguageActivity.getSharedPreferences("ai_alarm_prefs", 0);
                    // "__unset__" marks a key that was never saved. Only that marker, or a null,
                    // is replaced by the default resource text, so a stored empty string stays
                    // empty.
                    String ack = sharedPreferences.getString("reminder_preamble_v1", "__unset__");
                    if (ack == null) {
                        ack = "__unset__";
                    }
                    if (ack.equals("__unset__")) {
                        ack = settingsVoiceLanguageActivity.getString(2131886909);
                    }
                    SettingsPickerHandler settingsPickerHandler = new SettingsPickerHandler(settingsVoiceLanguageActivity, 7);
                    int titleRes = 2131886912;
                    int helperRes = 2131886911;
                    boolean multiline = true;
                    PhraseInputFragment phraseInputFragment = new PhraseInputFragment();
                    phraseInputFragment.text = ack;
                    phraseInputFragment.titleRes = titleRes;
                    phraseInputFragment.hintRes = helperRes;
                    // allowEmpty is set to true, which matches keeping an empty stored phrase as
                    // it is above.
                    phraseInputFragment.allowEmpty = multiline;
                    phraseInputFragment.onSubmit = settingsPickerHandler;
                    // The editor is opened with the "preamble_editor" tag and handler index 7.
                    // Case 4 uses the same steps with its own keys and index.
                    phraseInputFragment.N(settingsVoiceLanguageActivity.n(), "preamble_editor");
                }
                return;
            }
            case 4: {
                // The editor opens only when reminders are switched on and allowed.
                SharedPreferences prefs = settingsVoiceLanguageActivity.getSharedPreferences("ai_alarm_prefs", 0);
                if (!prefs.getBoolean("ff_reminders", false)) {
                    settingsVoiceLanguageActivity.showUpsellDialog();
                } else if (!AccessState.of(settingsVoiceLanguageActivity).remindersAllowed) {
                    String message = settingsVoiceLanguageActivity.getString(2131887199);
                    UserMessages.show(settingsVoiceLanguageActivity, message);
                    settingsVoiceLanguageActivity.showUpsellDialog();
                } else {
                    SharedPreferences sharedPreferences = settingsVoiceLanguageActivity.getSharedPreferences("ai_alarm_prefs", 0);
                    // This branch follows the same sentinel and default-text rules as case 3, but
                    // uses the key "reminder_ack_v1" and its own string resources.
                    String ack = sharedPreferences.getString("reminder_ack_v1", "__unset__");
                    if (ack == null) {
                        ack = "__unset__";
                    }
                    if (ack.equals("__unset__")) {
                        ack = settingsVoiceLanguageActivity.getString(2131886869);
                    }
                    SettingsPickerHandler settingsPickerHandler = new SettingsPickerHandler(settingsVoiceLanguageActivity, 0);
                    int titleRes = 2131886871;
                    int helperRes = 2131886870;
                    boolean multiline = true;
                    PhraseInputFragment phraseInputFragment = new PhraseInputFragment();
                    phraseInputFragment.text = ack;
                    phraseInputFragment.titleRes = titleRes;
                    phraseInputFragment.hintRes = helperRes;
                    phraseInputFragment.allowEmpty = multiline;
                    phraseInputFragment.onSubmit = settingsPickerHandler;
                    // Handler index 0 receives the submitted acknowledgement text.
                    phraseInputFragment.N(settingsVoiceLanguageActivity.n(), "ack_editor");
                }
                return;
            }
            case 5: {
                List<Language> languages = settingsVoiceLanguageActivity.languages;
                ArrayList arrayList = new ArrayList(n_2.o0(languages));
                for (Language language : languages) {
                    // Each row shows the language label and carries the language code as its
                    // value, which is the form the preselection below must match.
                    arrayList.add(new ListItem(language.label, language.code, null, 60));
                }
                SharedPreferences prefs = settingsVoiceLanguageActivity.getSharedPreferences("ai_alarm_prefs", 0);
                // An absent key gives "" here, so the fallback below is reached without any stored
                // value.
                String savedCode = prefs.getString("preferred_language", "");
                String storedCode = savedCode == null ? "" : savedCode;
                // When m_2.j0 holds for the stored code, the device's default locale language
                // code, e.g. "en", is preselected instead.
                if (m_2.j0(storedCode)) {
                    savedCode = Locale.getDefault().getLanguage();
                } else {
                    savedCode = storedCode;
                }
                W_2 fragmentManager = settingsVoiceLanguageActivity.n();
                String title = settingsVoiceLanguageActivity.getString(2131887109);
                // Handler index 9 belongs to the app language picker. The separate language picker
                // in case 6 uses index 4.
                SettingsPickerHandler settingsPickerHandler = new SettingsPickerHandler(settingsVoiceLanguageActivity, 9);
                ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                choiceListFragment.title = title;
                choiceListFragment.items = arrayList;
                choiceListFragment.selectedValue = savedCode;
                choiceListFragment.onSelected = settingsPickerHandler;
                choiceListFragment.N(fragmentManager, "ui_lang_picker");
                return;
            }
            case 6: {
                // Restricted access goes to a_2.c0 for TierFeature.LANGUAGE instead of opening the
                // picker.
                if (AccessState.of(settingsVoiceLanguageActivity).isRestricted()) {
                    a_2.c0(settingsVoiceLanguageActivity, TierFeature.LANGUAGE, settingsVoiceLanguageActivity.getLanguageName());
                } else {
                    // The row list is built the same way as in case 5. Only the title, the source
                    // of the preselected code, the handler index and the tag differ.
                    List<Language> languages = settingsVoiceLanguageActivity.languages;
                    ArrayList arrayList = new ArrayList(n_2.o0(languages));
                    for (Language language : languages) {
                        arrayList.add(new ListItem(language.label, language.code, null, 60));
                    }
                    W_2 fragmentManager = settingsVoiceLanguageActivity.n();
                    String title = settingsVoiceLanguageActivity.getString(2131887100);
                    // This picker reads its selection through AudioCacheUtils. The picker above reads
                    // "preferred_language" directly.
                    String selected = AudioCacheUtils.getPreferredLanguage(settingsVoiceLanguageActivity);
                    SettingsPickerHandler settingsPickerHandler = new SettingsPickerHandler(settingsVoiceLanguageActivity, 4);
                    ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                    choiceListFragment.title = title;
                    choiceListFragment.items = arrayList;
                    choiceListFragment.selectedValue = selected;
                    choiceListFragment.onSelected = settingsPickerHandler;
                    // The tag "lang_picker" differs from "ui_lang_picker", so the two language
                    // dialogs are kept apart.
                    choiceListFragment.N(fragmentManager, "lang_picker");
                }
                return;
            }
            case 7: {
                List<? extends Pair> personas = settingsVoiceLanguageActivity.personas;
                ArrayList arrayList = new ArrayList(n_2.o0(personas));
                for (Pair persona : personas) {
                    // In each persona Pair, the second element is the shown label and the first is
                    // the slug used as the row value. Both are cast to String, so any other
                    // element type throws here.
                    arrayList.add(new ListItem((String) persona.getSecond(), (String) persona.getFirst(), null, 60));
                }
                W_2 fragmentManager = settingsVoiceLanguageActivity.n();
                String title = settingsVoiceLanguageActivity.getString(2131887107);
                SharedPreferences sharedPreferences = settingsVoiceLanguageActivity.getSharedPreferences("ai_alarm_prefs", 0);
                // "mama" is preselected when no default persona was saved.
                String currentPersona = sharedPreferences.getString("default_persona_slug", "mama");
                if (currentPersona == null) {
                    currentPersona = "mama";
                }
                // Handler index 6 receives the chosen alarm persona slug.
                SettingsPickerHandler settingsPickerHandler = new SettingsPickerHandler(settingsVoiceLanguageActivity, 6);
                ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                choiceListFragment.title = title;
                choiceListFragment.items = arrayList;
                choiceListFragment.selectedValue = currentPersona;
                choiceListFragment.onSelected = settingsPickerHandler;
                choiceListFragment.N(fragmentManager, "persona_picker");
                return;
            }
            case 8: {
                // The reminder persona picker reuses the same persona list as case 7 but reads and
                // writes a separate preference.
                List<? extends Pair> personas = settingsVoiceLanguageActivity.personas;
                ArrayList arrayList = new ArrayList(n_2.o0(personas));
                for (Pair persona : personas) {
                    arrayList.add(new ListItem((String) persona.getSecond(), (String) persona.getFirst(), null, 60));
                }
                W_2 fragmentManager = settingsVoiceLanguageActivity.n();
                String title = settingsVoiceLanguageActivity.getString(2131887083);
                SharedPreferences sharedPreferences = settingsVoiceLanguageActivity.getSharedPreferences("ai_alarm_prefs", 0);
                // "friend" is preselected when no reminder persona was saved.
                String currentPersona = sharedPreferences.getString("default_reminder_persona_slug", "friend");
                if (currentPersona == null) {
                    currentPersona = "friend";
                }
                // Handler index 8 receives the chosen reminder persona slug.
                SettingsPickerHandler settingsPickerHandler = new SettingsPickerHandler(settingsVoiceLanguageActivity, 8);
                ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                choiceListFragment.title = title;
                choiceListFragment.items = arrayList;
                choiceListFragment.selectedValue = currentPersona;
                choiceListFragment.onSelected = settingsPickerHandler;
                choiceListFragment.N(fragmentManager, "reminder_persona_picker");
                return;
            }
            default: {
                List<String> goalSlugs = settingsVoiceLanguageActivity.goalSlugs;
                ArrayList arrayList = new ArrayList(n_2.o0(goalSlugs));
                for (String slug : goalSlugs) {
                    // The row label comes from getGoalLabel for each slug, and the slug itself is
                    // the row value.
                    arrayList.add(new ListItem(settingsVoiceLanguageActivity.getGoalLabel(slug), slug, null, 60));
                }
                W_2 fragmentManager = settingsVoiceLanguageActivity.n();
                String title = settingsVoiceLanguageActivity.getString(2131887097);
                SharedPreferences sharedPreferences = settingsVoiceLanguageActivity.getSharedPreferences("ai_alarm_prefs", 0);
                // "wake" is preselected when no default goal was saved.
                String currentGoal = sharedPreferences.getString("default_goal_slug", "wake");
                if (currentGoal == null) {
                    currentGoal = "wake";
                }
                // Handler index 3 receives the chosen goal slug under the "goal_picker" tag.
                SettingsPickerHandler settingsPickerHandler = new SettingsPickerHandler(settingsVoiceLanguageActivity, 3);
                ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                choiceListFragment.title = title;
                choiceListFragment.items = arrayList;
                choiceListFragment.selectedValue = currentGoal;
                choiceListFragment.onSelected = settingsPickerHandler;
                choiceListFragment.N(fragmentManager, "goal_picker");
                return;
            }
        }
    }
}
