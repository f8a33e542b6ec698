/*
 * Shows the settings hub: a toolbar, a list of category rows built from stored preferences and
 * permission checks, a version line, and links to the terms and privacy pages. attachBaseContext
 * applies a saved language before any resource is read. dispatchTouchEvent feeds every touch to a
 * swipe detector that onCreate sets up. populateSettingsList clears and rebuilds the rows in both
 * onCreate and onResume, so subtitles and alert dots pick up state changed in the screens the rows
 * open. Each row comes from addSettingsRow, which appends the row plus a divider and gives the row
 * a click listener built from its target activity class.
 */
package com.galradex.aialarm

import android.app.AlarmManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import app.alarm.ui2.AlarmClickListener
import app.alarm.ui2.AlarmResponse
import app.alarm.ui2.AlarmSyncManager
import app.alarm.ui2.LinkSpan
import app.alarm.ui2.ServiceRegistrar
import app.alarm.ui2.SwipeGestureListener
import app.alarm.ui2.UnitProvider
import app.alarm.category.ActionCategories
import app.alarm.actions.ActionClickListener
import app.alarm.audio.AudioCacheUtils
import app.alarm.picker.TimePickerHandler
import app.alarm.AlarmAppHelpers
import app.alarm.tasks.OnboardedTask
import app.ui.callbacks.CallbackDispatcher
import java.util.Locale

class NativeSettingsActivity : AppCompatActivity() {

    companion object {
        /**
         * Underlines and links the first occurrence of word in s. If word is absent the span
         * starts at 0 and end is clamped to the text length, so for s "abc" and word "Terms" the
         * span covers 0..3 instead of throwing.
         */
        fun addClickableLink(s: String, ss: SpannableString, activity: NativeSettingsActivity, word: String, url: String) {
            val start = (s.indexOf(word)).takeIf { it >= 0 } ?: 0
            val end = (start + word.length).coerceAtMost(s.length)
            ss.setSpan(LinkSpan(activity, url), start, end, 0)
            ss.setSpan(UnderlineSpan(), start, end, 0)
        }
    }

    /**
     * Assigned in onCreate; dispatchTouchEvent checks that it is initialized before using it.
     */
    lateinit var backSwipeDetector: GestureDetector

    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
        val lang = prefs.getString("preferred_language", "").orEmpty()
        // A blank saved language leaves the incoming context as it is. Any other code, such as
        // "de", also becomes the process-wide default Locale, and the activity's resources resolve
        // against it.
        val ctx = if (lang.isNotBlank()) {
            val locale = java.util.Locale(lang)
            java.util.Locale.setDefault(locale)
            val config = Configuration(newBase.resources.configuration)
            config.setLocale(locale)
            newBase.createConfigurationContext(config)
        } else {
            newBase
        }
        super.attachBaseContext(ctx)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (::backSwipeDetector.isInitialized) {
            backSwipeDetector.onTouchEvent(ev)
        }
        // The detector only observes: every event is still passed on, so views receive the touch
        // even when a swipe is recognized.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_native_settings)

        findViewById<View>(android.R.id.content)?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, ServiceRegistrar(2))
        }

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener(ActionClickListener(7, this))

        // Slide-back swipe gesture
        backSwipeDetector = GestureDetector(this,
            SwipeGestureListener(120f * resources.displayMetrics.density, UnitProvider.FIRST,
                OnboardedTask(2, this)
            )
        )

        // The menu is inflated only when the theme item is not already there, so the menu items
        // are never added twice.
        if (toolbar.menu.findItem(R.id.action_theme_toggle) == null) {
            toolbar.inflateMenu(R.menu.top_correner_menu)
        }
        val themeItem = toolbar.menu.findItem(R.id.action_theme_toggle)
        // Only explicit night mode selects the dark icon; day mode and undefined mode both get the
        // light one.
        val selectedDrawable = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> R.drawable.ic_theme_dark
            else -> R.drawable.ic_theme_light
        }
        themeItem?.setIcon(selectedDrawable)
        toolbar.setOnMenuItemClickListener(CallbackDispatcher(8, this))

        // Populate settings list
        val listContainer = findViewById<LinearLayout>(R.id.settings_list_container)
        // onResume runs right after this and rebuilds the list again, so the first showing builds
        // it twice. populateSettingsList clears the container each time.
        populateSettingsList(listContainer)

        // Version
        findViewById<TextView>(R.id.text_version).text =
            getString(R.string.label_server_version, "1.2.25", 596)

        // Legal links
        val termsLabel = getString(R.string.label_view_terms)
        val privacyLabel = getString(R.string.label_view_privacy)
        // The labels are placed into a format string, and addClickableLink then finds each label
        // inside the formatted text to position its span.
        val linkText = getString(R.string.text_terms_privacy).format(termsLabel, privacyLabel)
        val spannable = SpannableString(linkText)
        addClickableLink(linkText, spannable, this, termsLabel, "https://app.example/terms")
        addClickableLink(linkText, spannable, this, privacyLabel, "https://app.example/privacy")
        findViewById<TextView>(R.id.text_legal_links).apply {
            text = spannable
            // Without LinkMovementMethod the link spans would be drawn but would not react to
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // SwipeRefresh
        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipeRefresh.setOnRefreshListener(TimePickerHandler(this, 14, swipeRefresh))
    }

    override fun onResume() {
        super.onResume()
        // Rebuild settings list in case state changed
        val listContainer = findViewById<LinearLayout>(R.id.settings_list_container)
        populateSettingsList(listContainer)
    }

    fun getStatusLabel(response: AlarmResponse): String = getString(
        when (response) {
            AlarmResponse.CONFIRM -> R.string.label_reliability_action
            AlarmResponse.SNOOZE -> R.string.label_reliability_ask_me_later
            AlarmResponse.DISMISS -> R.string.label_reliability_show
            AlarmResponse.NOTHING -> R.string.label_reliability_unknown
        }
    )

    fun addSettingsRow(
        inflater: LayoutInflater,
        container: LinearLayout,
        title: String,
        subtitle: String,
        targetActivity: Class<*>,
        showAlert: Boolean
    ) {
        // The row is inflated with the container for layout params but not attached; it is added
        // explicitly below, ahead of its divider.
        val row = inflater.inflate(R.layout.item_settings_row, container, false)

        // The safe call lets a row layout without an alert dot still work.
        row.findViewById<View>(R.id.alert_dot)?.visibility = if (showAlert) View.VISIBLE else View.GONE
        row.findViewById<TextView>(R.id.text_row_title).apply {
            text = title
            ActionCategories.applyTypeface(this, 5)
            textSize = 18f
            setTextColor(context.getColor(R.color.white))
        }
        row.findViewById<TextView>(R.id.text_row_subtitle).apply {
            text = subtitle
            ActionCategories.setFontWeight(this, 400)
            setTextColor(context.getColor(R.color.on_surface_variant))
            letterSpacing = 0.06f
        }

        // Each call adds two children, the row and then its divider, and populateSettingsList
        // relies on that order when it dims the music row.
        row.setOnClickListener(AlarmClickListener(this, 4, targetActivity))
        container.addView(row)

        // Divider
        val divider = View(this).apply {
            // Height is 1dp converted to pixels and truncated, for example 3 px at density 3.0.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (1 * resources.displayMetrics.density).toInt()
            )
            setBackgroundColor(getColor(R.color.settings_divider))
        }
        container.addView(divider)
    }

    fun populateSettingsList(container: LinearLayout) {
        // Clearing first keeps repeated calls from stacking a second set of rows.
        container.removeAllViews()
        val inflater = LayoutInflater.from(this)

        // 1. Account (always first)
        val email = getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
            .getString("signed_in_email", null)
            ?.takeIf { it.isNotBlank() }
        val accountTitle = getString(R.string.settings_category_account)
        // The subtitle uses the email stored in preferences, while the alert dot below is decided
        // by AudioCacheUtils; the two are checked separately.
        val accountSubtitle = if (email != null) {
            getString(R.string.settings_account_subtitle_signed_in, email)
        } else {
            getString(R.string.settings_account_subtitle_guest)
        }
        val isGuest = AudioCacheUtils.isLoggedOut(this) || AudioCacheUtils.getSignedInEmail(this) == null
        addSettingsRow(inflater, container, accountTitle, accountSubtitle, SettingsProfileActivity::class.java, isGuest)

        // 2. Voice Language (always second)
        val personaTitle = getString(R.string.settings_category_persona)
        val lang = AudioCacheUtils.getPreferredLanguage(this)
        // Locale.ROOT keeps the upper-casing independent of the device locale, so "en" always
        // shows as "EN".
        val personaSubtitle = getString(R.string.settings_persona_subtitle, lang.uppercase(java.util.Locale.ROOT))
        addSettingsRow(inflater, container, personaTitle, personaSubtitle, SettingsVoiceLanguageActivity::class.java, false)

        // 3. Music Library
        val isSignedIn = !AudioCacheUtils.isLoggedOut(this) && AudioCacheUtils.getSignedInEmail(this) != null
        // Users who are not signed in are sent to sign-in instead of the music library.
        addSettingsRow(
            inflater, container,
            getString(R.string.settings_category_music),
            getString(R.string.settings_music_subtitle),
            if (isSignedIn) MusicLibraryActivity::class.java else SignInActivity::class.java,
            false
        )
        // childCount - 2 is the row just added, because its divider is the last child.
        if (!isSignedIn) {
            // Dim the music row as visual hint (the last child is its divider)
            val lastChild = container.getChildAt(container.childCount - 2)
            lastChild?.alpha = 0.5f
        }

        // 4. Hardware Keys
        val noLabel = getString(R.string.label_reliability_not_set)
        val dismiss = getStatusLabel(AudioCacheUtils.getVolUpAction(this))
        val snooze = getStatusLabel(AudioCacheUtils.getVolDownAction(this))
        // Both volume keys always show their stored action. The power key shows its action only
        // once power_action_set is true and reads as not set until then.
        val power = if (AudioCacheUtils.getDeviceProtectedPrefs(this).getBoolean("power_action_set", false)) getStatusLabel(AudioCacheUtils.getPowerAction(this)) else noLabel
        val handleOnAiAlarmLabel = if (AudioCacheUtils.isLockScreenAllowed(this)) {
            getString(R.string.settings_hardware_keys_lock_screen_allowed)
        } else {
            getString(R.string.settings_hardware_keys_lock_screen_blocked)
        }
        // The key summary and the lock-screen label are joined with a middle dot.
        val hardwareKeysSubtitle = getString(R.string.settings_hardware_keys_subtitle, dismiss, snooze, power) + " \u00b7 " + handleOnAiAlarmLabel
        addSettingsRow(inflater, container, getString(R.string.settings_category_hardware_keys), hardwareKeysSubtitle, SettingsHardwareKeysActivity::class.java, false)

        // 5. Home Screen Widget
        val widgetSubtitle = getString(
            if (AudioCacheUtils.getDeviceProtectedPrefs(this).getBoolean("show_alarms_in_widget", true))
                R.string.settings_alarms_widget_subtitle_on
            else
                R.string.settings_alarms_widget_subtitle_off
        )
        addSettingsRow(inflater, container, getString(R.string.settings_category_alarms_widget), widgetSubtitle, SettingsWidgetActivity::class.java, false)

        // 6. Reliability — number of passing checks
        val check1 = AlarmAppHelpers.hasNotificationPermission(this)
        val check2 = AlarmAppHelpers.canUseFullScreenIntent(this)
        // Exact-alarm permission exists only from API 31, so older versions count this check as
        // passed.
        val check3 = if (Build.VERSION.SDK_INT >= 31) {
            (getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        } else true
        val check4 = AlarmAppHelpers.isIgnoringBatteryOptimizations2(this)
        val rSelfChecked = listOf(check1, check2, check3, check4)
        // rOk ranges from 0 to 4. With notifications, full-screen intents and exact alarms allowed
        // but battery optimization still applied, it is 3.
        val rOk = rSelfChecked.count { it }
        val rSubtitle = getString(R.string.settings_reliability_rest_subtitle, rOk)

        // The alert dot looks at three of the checks only, so exact-alarm scheduling changes the
        // count but not the dot.
        val reliabilityAlert = !AlarmAppHelpers.hasNotificationPermission(this) || !AlarmAppHelpers.canUseFullScreenIntent(this) || !AlarmAppHelpers.isIgnoringBatteryOptimizations2(this)
        addSettingsRow(inflater, container, getString(R.string.settings_category_reliability), rSubtitle, SettingsReliabilityActivity::class.java, reliabilityAlert)

        // 7. Data & Logs
        val activeAlarmsCount = AlarmSyncManager.loadAlarms(this).count { !it.archived }
        addSettingsRow(
            inflater, container,
            getString(R.string.settings_category_data),
            getString(R.string.settings_data_alarms_subtitle, activeAlarmsCount),
            SettingsDataActivity::class.java,
            false
        )

        // 7.5 Magic Clip Audio Quality (hidden for unsigned and free tiers)
        val userTier = (getSharedPreferences("ai_alarm_prefs", android.content.Context.MODE_PRIVATE)
            .getString("user_tier", "unsigned") ?: "unsigned").lowercase(Locale.ROOT)
        // A missing tier preference reads as "unsigned". The tier is lower-cased, so "Free" also
        // hides the row, and a blank tier hides it too.
        val showAudioQuality = userTier !in listOf("unsigned", "free", "")
        if (showAudioQuality) {
            addSettingsRow(
                inflater, container,
                getString(R.string.settings_category_audio_quality),
                getString(R.string.settings_audio_quality_subtitle).take(60).trimEnd() + "\u2026",
                SettingsClipQualityActivity::class.java,
                false
            )
        }

        // 8. About (always last)
        addSettingsRow(inflater, container, getString(R.string.settings_category_about), getString(R.string.settings_about_subtitle), SettingsAboutActivity::class.java, false)
    }
}
