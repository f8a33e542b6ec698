/*
 * Shows a settings screen for voice, language, persona, goal, music, fade-in, reminder wording and
 * alarm-list options. Each row shows a label and the current value, read from the "ai_alarm_prefs"
 * shared preferences or from AudioCacheUtils. refreshSettings fills every row and switch from
 * stored values. It runs once from setupViews and again on every onResume, so values changed on
 * other screens appear when this one returns to the front. Row taps go to
 * SettingsPickerClickListener instances told apart by integer codes, and switch changes go to
 * SettingsToggleListener instances. The last two methods build the music picker and the upsell
 * dialog.
 */
package com.galradex.aialarm

import A1.Q_2
import access.AccessState
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.alarm.audio.AudioCacheUtils
import app.ui.callbacks.CallbackDispatcher
import app.entitlement.UpsellDialogFragment
import app.music.MusicSource
import app.alarm.tasks.OnboardedTask
import app.alarm.ui2.BaseSwipeBackActivity
import app.alarm.ui2.ChoiceListFragment
import app.alarm.ui2.Language
import app.alarm.ui2.ListItem
import app.alarm.ui2.ScheduleType
import app.alarm.ui2.SettingsPickerClickListener
import app.alarm.ui2.SettingsPickerHandler
import app.alarm.ui2.SettingsToggleListener
import java.util.Locale

class SettingsVoiceLanguageActivity : BaseSwipeBackActivity() {

    override fun getTitleResId(): Int = R.string.settings_voice_language_title

    override fun getContentLayoutId(): Int = R.layout.activity_settings_voice_language

    /**
     * Registered in the initializer so the callback exists before the activity reaches STARTED,
     * which the Activity Result API requires.
     */
    init {
        registerForActivityResult(Q_2(1), CallbackDispatcher(7, this))
    }

    /**
     * Maps language codes to native-language labels for the language rows. A code not listed here
     * is shown uppercased, so adding an entry is enough for that language to show by name.
     */
    @JvmField
    val languages = listOf(
        Language("en", "English"),
        Language("ru", "Русский"),
        Language("es", "Español"),
        Language("de", "Deutsch"),
        Language("fr", "Français"),
        Language("it", "Italiano"),
        Language("nl", "Nederlands"),
        Language("id", "Bahasa Indonesia")
    )

    /**
     * These are the three slugs that getGoalLabel tells apart.
     */
    @JvmField
    val goalSlugs = listOf("wake", "workout", "meeting")

    // Persona slug to display name
    @JvmField
    val personas = listOf(
        Pair("friend", "Friend"),
        Pair("mama", "Mama"),
        Pair("coach", "Coach"),
        Pair("drill_sgt", "Sergeant")
    )

    companion object {
        @JvmField
        val SNOOZE_OPTIONS = listOf(0, 5, 15, 30)
    }

    /**
     * Re-reading on resume picks up choices made in pickers or other screens while this activity
     * was paused.
     */
    override fun onResume() {
        super.onResume()
        refreshSettings()
    }

    override fun setupViews() {
        refreshSettings()

        // The ten rows get the distinct codes 0 to 9, all handled by the same listener class. Only
        // the code tells rows apart, so a new row needs an unused code.
        findViewById<View>(R.id.row_language).setOnClickListener(SettingsPickerClickListener(this, 5))
        findViewById<View>(R.id.row_tts_language).setOnClickListener(SettingsPickerClickListener(this, 6))
        findViewById<View>(R.id.row_persona).setOnClickListener(SettingsPickerClickListener(this, 7))
        findViewById<View>(R.id.row_persona_reminder).setOnClickListener(SettingsPickerClickListener(this, 8))
        findViewById<View>(R.id.row_goal).setOnClickListener(SettingsPickerClickListener(this, 9))
        findViewById<View>(R.id.row_music).setOnClickListener(SettingsPickerClickListener(this, 0))
        findViewById<View>(R.id.row_fadein).setOnClickListener(SettingsPickerClickListener(this, 1))
        findViewById<View>(R.id.row_sort).setOnClickListener(SettingsPickerClickListener(this, 2))
        findViewById<View>(R.id.row_reminder_preamble).setOnClickListener(SettingsPickerClickListener(this, 3))
        findViewById<View>(R.id.row_reminder_ack).setOnClickListener(SettingsPickerClickListener(this, 4))
    }

    /**
     * Finds the children inside the given row, so every row can reuse the ids text_label and
     * text_value without clashing.
     */
    fun setRowText(rowId: Int, label: String, value: String) {
        findViewById<View>(rowId).apply {
            findViewById<TextView>(R.id.text_label).text = label
            findViewById<TextView>(R.id.text_value).text = value
        }
    }

    /**
     * Uses the language from AudioCacheUtils rather than reading the prefs key directly. An
     * unknown code such as "pt" comes back as "PT".
     */
    fun getLanguageName(): String {
        val code = AudioCacheUtils.getPreferredLanguage(this)
        val language = languages.find { it.code == code }
        return language?.label ?: code.uppercase(Locale.ROOT)
    }

    /**
     * Any slug other than "workout" or "meeting", including an unknown or empty one, shows the
     * wake label.
     */
    fun getGoalLabel(slug: String): String {
        return when (slug) {
            "workout" -> getString(R.string.create_goal_workout)
            "meeting" -> getString(R.string.create_goal_meeting)
            else -> getString(R.string.create_goal_wake)
        }
    }

    /**
     * Each block re-reads its own source on every call, so repeated calls give the same screen
     * state. Switch listeners are detached and attached again each time.
     */
    fun refreshSettings() {
        // Language
        run {
            val label = getString(R.string.settings_voice_language_language)
            val prefs = getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
            // A stored blank value falls back to the device locale. For example, a German device
            // with no saved choice resolves "de" and shows "Deutsch".
            var code = prefs.getString("preferred_language", "") ?: ""
            if (code.isBlank()) {
                code = Locale.getDefault().language
            }
            val value = languages.find { it.code == code }?.label ?: code.uppercase(Locale.ROOT)
            setRowText(R.id.row_language, label, value)
        }

        // TTS Language
        run {
            val label = getString(R.string.settings_voice_language_tts_language)
            val value = getLanguageName()
            setRowText(R.id.row_tts_language, label, value)
        }

        // Persona
        run {
            val label = getString(R.string.settings_voice_language_persona)
            val prefs = getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
            // The alarm persona defaults to "mama" when nothing is stored, while the reminder
            // persona below defaults to "friend".
            val slug = prefs.getString("default_persona_slug", "mama") ?: "mama"

            val persona = personas.find { it.first == slug }
            val value = persona?.second
                ?: slug.replace('_', ' ').replaceFirstChar { it.uppercase(Locale.ROOT) }
            setRowText(R.id.row_persona, label, value)
        }

        // Reminder Persona
        run {
            val label = getString(R.string.settings_profile_reminder_persona_label)
            val prefs = getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
            // Reads a separate key from the alarm persona, so the two rows can show different
            // personas.
            val slug = prefs.getString("default_reminder_persona_slug", "friend") ?: "friend"

            val persona = personas.find { it.first == slug }
            val value = persona?.second
                ?: slug.replace('_', ' ').replaceFirstChar { it.uppercase(Locale.ROOT) }

            setRowText(R.id.row_persona_reminder, label, value)
        }

        // Goal
        run {
            val label = getString(R.string.settings_voice_language_goal)
            val prefs = getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
            val slug = prefs.getString("default_goal_slug", "wake") ?: "wake"
            setRowText(R.id.row_goal, label, getGoalLabel(slug))
        }

        // Music
        run {
            val label = getString(R.string.settings_voice_language_music)
            val mode = AudioCacheUtils.getDefaultMusicMode(this)
            // "off" and "auto" are reserved modes. Any other value is treated as a track slug.
            val value = when (mode) {
                "off" -> getString(R.string.settings_music_off)
                "auto" -> getString(R.string.settings_music_auto)
                else -> {
                    val track = MusicSource.findTrack(this, mode)
                    // If no track matches the slug, the raw slug itself is shown.
                    track?.displayName ?: mode
                }
            }
            setRowText(R.id.row_music, label, value)
        }

        // Fade-in
        run {
            val label = getString(R.string.settings_voice_language_fadein)
            val seconds = AudioCacheUtils.getDefaultFadeInSeconds(this)
            // Zero or a negative number shows the off text. For example, 10 is formatted into the
            // seconds string as 10.
            val value = if (seconds <= 0) getString(R.string.settings_voice_language_fadein_off) else getString(R.string.settings_voice_language_fadein_seconds, seconds)
            setRowText(R.id.row_fadein, label, value)
        }

        // Reminder preamble, dimmed unless the reminders flag is on
        run {
            val label = getString(R.string.settings_voice_reminder_preamble_label)
            var value = AudioCacheUtils.getReminderPreamble(this)
            // An empty or whitespace-only stored phrase shows the same "auto" label used on the
            // profile screens.
            if (value.isBlank()) value = getString(R.string.settings_profile_language_auto)
            setRowText(R.id.row_reminder_preamble, label, value)
            val prefs = getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
            // Only transparency changes here, and the click listener from setupViews stays
            // attached. The flag defaults to false, so the row is dimmed until "ff_reminders" is
            // set.
            findViewById<View>(R.id.row_reminder_preamble).alpha = if (prefs.getBoolean("ff_reminders", false)) 1.0f else 0.5f
        }

        // Reminder ack, dimmed unless the reminders flag is on
        run {
            val label = getString(R.string.settings_voice_reminder_ack_label)
            var value = AudioCacheUtils.getReminderAck(this)
            if (value.isBlank()) value = getString(R.string.settings_profile_language_auto)
            setRowText(R.id.row_reminder_ack, label, value)
            val prefs = getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
            findViewById<View>(R.id.row_reminder_ack).alpha = if (prefs.getBoolean("ff_reminders", false)) 1.0f else 0.5f
        }

        // TTS language row is dimmed for entitled users
        run {
            val isEntitled = AccessState.of(this).isEntitled()
            // A row is opaque when the user is not entitled and half transparent when entitled,
            // which matches the comment above.
            findViewById<View>(R.id.row_tts_language).alpha = if (!isEntitled) 1.0f else 0.5f
        }

        // Advanced: Vibrate
        run {
            val switchVibrate = findViewById<SwitchCompat>(R.id.switch_vibrate)
            // The old listener is removed first because setting isChecked in code fires
            // OnCheckedChangeListener. Without this, refreshing the screen would act as if the
            // user had tapped the switch.
            switchVibrate.setOnCheckedChangeListener(null)
            switchVibrate.isChecked = AudioCacheUtils.isVibrateOnAlarm(this)
            switchVibrate.setOnCheckedChangeListener(SettingsToggleListener(this, 0))
        }

        // Advanced: Keep history
        run {
            val switchKeepHistory = findViewById<SwitchCompat>(R.id.switch_keep_history)
            switchKeepHistory.setOnCheckedChangeListener(null)
            // This value comes from the device-protected preferences, not the "ai_alarm_prefs"
            // file. It defaults to true when unset.
            switchKeepHistory.isChecked = AudioCacheUtils.getDeviceProtectedPrefs(this).getBoolean("keep_fired_oneshots", true)
            switchKeepHistory.setOnCheckedChangeListener(SettingsToggleListener(this, 1))
        }

        // Advanced: Sort
        run {
            val label = getString(R.string.advanced_sort_title)
            // Used as an expression without else, so this when must cover every ScheduleType
            // value. A new sort mode will not compile until it gets a label here.
            val modeText = when (AudioCacheUtils.getAlarmSortMode(this)) {
                ScheduleType.NEXT_FIRE -> getString(R.string.advanced_sort_time)
                ScheduleType.TIME_OF_DAY -> getString(R.string.advanced_sort_name)
                ScheduleType.CUSTOM -> getString(R.string.advanced_sort_custom)
            }
            setRowText(R.id.row_sort, label, modeText)
        }

        // Advanced: Snooze Pop Top
        run {
            val switchSnoozePopTop = findViewById<SwitchCompat>(R.id.switch_snooze_pop_top)
            switchSnoozePopTop.setOnCheckedChangeListener(null)
            // Read from AudioCacheUtils.getPrefs and defaults to false when unset.
            switchSnoozePopTop.isChecked = AudioCacheUtils.getPrefs(this).getBoolean("alarm_snooze_pop_top", false)
            switchSnoozePopTop.setOnCheckedChangeListener(SettingsToggleListener(this, 2))
        }

        // Advanced: Custom Sort Lock, only enabled for custom sorting
        run {
            val switchCustomLock = findViewById<SwitchCompat>(R.id.switch_custom_lock)
            val isCustom = AudioCacheUtils.getAlarmSortMode(this) == ScheduleType.CUSTOM
            switchCustomLock.setOnCheckedChangeListener(null)
            switchCustomLock.isChecked = AudioCacheUtils.getPrefs(this).getBoolean("alarm_custom_locked", false)
            // The checked state is still loaded when sorting is not custom. The switch is then
            // only disabled and dimmed to 0.45, so the stored lock survives a change of sort mode.
            switchCustomLock.isEnabled = isCustom
            switchCustomLock.setOnCheckedChangeListener(SettingsToggleListener(this, 3))
            findViewById<View>(R.id.row_custom_lock).alpha = if (!isCustom) 0.45f else 1.0f
        }
    }

    fun showMusicPicker() {
        // The "off" entry always comes first, so the user can turn music off whatever tracks
        // exist.
        val items = arrayListOf(ListItem(getString(R.string.settings_music_none), "off", null, 60))
        // Built-in tracks are listed before those from allTracks. Each item's value is the track
        // slug, which is also what the music row resolves with findTrack.
        for (track in MusicSource.builtInTracks() + MusicSource.allTracks(this)) {
            items.add(ListItem(track.displayName, track.slug, null, 60))
        }

        val fragmentManager = supportFragmentManager
        val pickerTitle = getString(R.string.settings_voice_language_music)
        val currentMode = AudioCacheUtils.getDefaultMusicMode(this)
        val handler = SettingsPickerHandler(this, 5)
        val picker = ChoiceListFragment()
        picker.title = pickerTitle
        picker.items = items
        // The current mode is passed in as selectedValue so the picker can compare it against item
        // values.
        picker.selectedValue = currentMode
        picker.onSelected = handler
        picker.show(fragmentManager, "music_picker")
    }

    fun showUpsellDialog() {
        val isEntitled = AccessState.of(this).isEntitled()
        // Entitled users see the "next feature" title and message, and everyone else sees the
        // "locked feature" text.
        val title = getString(if (isEntitled) R.string.tier_next_feature_title else R.string.tier_locked_feature_title)
        val message = getString(if (isEntitled) R.string.tier_next_feature_message_a else R.string.tier_locked_feature_message_a)
        // Entitled users get the upgrade-to-prime button. Others get the free-trial button while
        // "trial_eligible" is true, which is the default when the key is missing, and the
        // upgrade-to-plus button once it is false.
        val btnLabel = if (AccessState.of(this).isEntitled()) R.string.tier_upgrade_to_prime
                      else if (getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE).getBoolean("trial_eligible", true)) R.string.tier_start_free_trial
                      else R.string.tier_upgrade_to_plus
        val btnText = getString(btnLabel)
        val onConfirm = OnboardedTask(7, this)
        val dialog = UpsellDialogFragment()
        dialog.title = title
        dialog.message = message
        dialog.buttonText = btnText
        dialog.listener = onConfirm
        dialog.show(supportFragmentManager, "tier_upsell")
    }

}
