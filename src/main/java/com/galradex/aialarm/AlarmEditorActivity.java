/*
 * Runs the screen that creates or edits one alarm or reminder. onCreate decodes the entry and the
 * persona list from JSON intent extras, fills the activity's public fields from them or from
 * stored preferences, then binds the views and attaches listeners that receive the same views and
 * the activity. The static bind helpers redraw groups of views from those shared fields. Preview
 * state lives in PreviewStateStore, keyed by the SlotKey that currentSlot builds from persona,
 * goal and preferred language. attachBaseContext applies the stored language before anything else,
 * and onPause releases the shared MediaPlayer.
 */
package com.galradex.aialarm;

import app.alarm.async.PickerCallback;

import tasks.BackgroundTask;
import callbacks.TripleCallback;

import model.AlarmKind;


import kotlin.Pair;
import lang.Result;
import kotlin.Unit;

import collections.ArrayUtils;
import collections.CollectionJoiner;
import collections.CollectionsKt2;
import kotlin.collections.EmptyList;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.alarm.audio.AudioCacheUtils;
import app.reminder.ReminderUtils;
import app.ui.notice.Notice;
import app.ui.notice.NoticeType;
import app.entitlement.TierCapabilities;
import app.alarm.category.ActionCategories;
import app.alarm.picker.TimePickerHandler;
import logging.ErrorLog;
import errors.ErrorReporter;
import client.ApiClient;
import ranges.IntRange;
import ranges.IntRangeIterator;
import kotlin.jvm.functions.Function1;
import app.entitlement.EntitlementStore;

import kotlin.jvm.internal.Ref.ObjectRef;

import base.ActivityHolder;

import insets.WindowInsetsHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import text.NumberParser;
import text.StringUtils;
import text.StringUtils2;

import app.alarm.ui2.AlarmButtonCoroutine;
import app.alarm.ui2.AlarmClickListener;
import app.alarm.ui2.AlarmEditorClickListener;
import app.alarm.ui2.AlarmEditorClickListener2;
import app.alarm.ui2.AlarmEditorClickListener3;
import app.alarm.ui2.AlarmEditorPickerClickListener;
import app.alarm.ui2.AlarmEditorReminderClickListener;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmExtrasToggleListener;
import app.alarm.ui2.AlarmOwnerResolver;
import app.alarm.ui2.AlarmRepeatToggleListener;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DayToggleListener;
import app.alarm.ui2.DialogClickListener;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.UiUpdateTask;
import app.alarm.ui2.FetchState;
import app.alarm.ui2.Goal;
import app.alarm.ui2.LibraryLevel;
import app.alarm.ui2.LibraryVariant;
import app.alarm.ui2.LongClickHandler;
import app.alarm.ui2.MultiClickListener;
import app.alarm.ui2.NoOpClickListener;
import app.alarm.ui2.Persona;
import app.alarm.ui2.PreviewButtonController;
import app.alarm.ui2.PreviewController;
import app.alarm.ui2.PreviewStateStore;
import app.alarm.ui2.RepeatOnStartCollector;
import app.alarm.ui2.ServiceRegistrar;
import app.alarm.ui2.SlotInfo;
import app.alarm.ui2.SlotKey;
import app.alarm.ui2.TextViewLifecycleCoroutine;
import app.alarm.ui2.TimePickerSheet;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
/**
 * Full-screen editor for alarms and reminders.
 */
public final class AlarmEditorActivity extends ActivityHolder {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int BASE_INDEX = 0;
    public static final int $stable = 8;
    public static final int initToken = 0;

    public static final int ZERO = 0;

    /**
     * Entry being edited, decoded from the entry_json extra in onCreate. It stays null when
     * creating a new one; bindModeViews then picks a "new" title and onCreate hides the delete
     * button.
     */
    public AlarmEntry entry;
    /**
     * Read from the is_admin extra. Together with an existing entry it enables the title's
     * long-click handler.
     */
    public boolean isAdmin;
    /** Set when the entry uses a persona, goal or language the current tier does not allow. */
    public boolean readOnly;
    /**
     * True when the entry carries a positive oneshotAt. The repeat switch then shows unchecked,
     * and bindDayViews shows the date row instead of the weekday row.
     */
    public boolean oneShot;
    /**
     * Epoch milliseconds of the one-shot trigger: the entry's value, or nextTriggerMillis() for a
     * repeating or new entry. bindDayViews formats it as weekday, day and month.
     */
    public long oneShotAt;
    /**
     * Set in onCreate when the entry has a non-blank targetDeviceId.
     */
    public boolean hasAudioPath;
    /**
     * Set only for entries loaded as reminders, after their timing fields have been copied in
     * onCreate.
     */
    public boolean reminderConfigured;

    // Per-entry playback overrides; null means the global default.
    public Boolean vibrateOverride;
    /**
     * Copied from the entry in onCreate and left null for a new entry.
     */
    public Integer fadeInSecondsOverride;
    /**
     * musicModeLabel shows a default label for null and its own labels for off and auto.
     */
    public String  musicMode;

    /**
     * Guard shared by startSpinner and updateRegenButton: while it is true, startSpinner ignores
     * new calls and updateRegenButton leaves the button unchanged.
     */
    public boolean previewPending;
    /**
     * Running level animation of the spinner drawable, kept so a later startSpinner can cancel it
     * first.
     */
    public ObjectAnimator spinAnimator;
    /**
     * Set once in onCreate; startSpinner switches it into its loading state.
     */
    public PreviewButtonController previewController;

    /**
     * goalLabel searches this list only for slugs outside its five resource-backed cases, and each
     * slug listed here is one of those cases.
     */
    public final List goalOptions = ArrayUtils.listOf(new Goal[]{new Goal("wake", "Wake up"), new Goal("workout", "Workout"),
            new Goal("meeting", "Meeting"), new Goal("medication", "Medication"), new Goal("wind_down", "Wind down")});
    public final List intervalOptions = ArrayUtils.listOf(new Integer[]{ZERO, 1, 3, 5, 10, 15, 20, 30});
    /**
     * Typed as Object. It starts empty and is replaced by a list of Persona only when the
     * personas_json extra parses completely; personaDisplayName iterates it.
     */
    public Object personas = EmptyList.INSTANCE;
    /**
     * The default 07:30 applies to a new entry and to an entry whose hhmm does not parse.
     */
    public int hour = 7;
    public int minute = 30;
    /**
     * Bit i enables the i-th day view in bindDayViews, so 31 (binary 0011111) lights the first
     * five.
     */
    public int daysMask = 31;
    /**
     * Minutes; snoozeLabel shows 0 as snooze off.
     */
    public int snoozeMinutes = 10;
    public String goalSlug = "wake";
    public String personaSlug = "friend";
    public AlarmKind entryKind = AlarmKind.ALARM;
    /**
     * For reminders this is the window-mode flag: true shows the start/end window and false shows
     * the single time row (see bindTimingViews).
     */
    public boolean enabled = true;
    /**
     * Reminder window in minutes since midnight: 540 is 09:00 and 1080 is 18:00 through
     * formatMinutes.
     */
    public int windowStartMinute = 540;
    public int windowEndMinute = 1080;
    /**
     * Spacing between reminders inside the window; bindTimingViews divides the window span by it.
     */
    public int intervalMinutes = 45;
    /**
     * Single reminder time in minutes since midnight, used when the window switch is off; 540
     * shows as 09:00.
     */
    public int timeMinute = 540;
    public String customText = "";
    public final List shortIntervals = ArrayUtils.listOf(new Integer[]{ZERO, 5, 15, 30});
    /**
     * Holds the background tasks and callbacks created in onCreate, so the activity keeps
     * references to them.
     */
    public final ArrayList disposables = new ArrayList<>();
    /**
     * Main-thread handler. startSpinner clears everything queued on it before posting its timeout,
     * so only the latest timeout stays pending.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Shows a spinning icon on the button until the timeout runs out. */
    public final void startSpinner(ImageButton btn, long timeoutMs) {
        // A second call while a preview is pending does nothing, so the first timeout and
        // animation stay in control.
        if (previewPending) return;
        previewPending = true;
        // The button stops taking clicks but stays fully opaque while it spins.
        btn.setEnabled(false);
        btn.setAlpha(1f);

        Drawable src = getDrawable(2131165475);
        if (src != null) {
            // mutate() gives this button its own drawable state, so animating the level does not
            // change other views that load the same drawable.
            src = src.mutate();
        }
        if (src != null) {
            btn.setImageDrawable(src);
            // Any earlier animator is cancelled first, so only one animator drives the level.
            if (spinAnimator != null) spinAnimator.cancel();
            // Sweeps the drawable level across its full range, 0 to 10000, every 900 ms, repeating
            // until cancelled.
            ObjectAnimator anim = ObjectAnimator.ofInt(src, "level", 0, 10000);
            anim.setDuration(900);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
            anim.start();
            spinAnimator = anim;
        }
        if (previewController != null) {
            previewController.setLoading(true);
        }

        // Passing null removes every callback and message on this handler, including a timeout
        // posted by an earlier call.
        mainHandler.removeCallbacksAndMessages(null);
        // After timeoutMs, the posted UiUpdateTask runs on the main thread with this button.
        mainHandler.postDelayed(new UiUpdateTask(this, 0, btn), timeoutMs);
    }

    /** Marks the stored library preview as ready when the editor's slot matches the entry. Returns true if applied. */
    public static final boolean applyLibraryAudio(AlarmEditorActivity activity) {
        AlarmEntry entry = activity.entry;
        if (entry == null) return false;
        // Only library-mode entries are considered; parseEntry turns a blank audioMode into
        // library.
        if (!"library".equals(entry.audioMode)) return false;
        SlotKey slot = currentSlot(activity);
        // The editor's current persona, goal and language must all equal the entry's stored
        // values. After the user changes any of them, nothing is marked.
        if (!slot.persona.equals(entry.personaSlug)
                || !slot.goal.equals(entry.goalId)
                || !slot.language.equals(entry.languageCode)) return false;

        // Looks the alarm up by id and uses that copy when found, otherwise the copy decoded from
        // the intent.
        AlarmEntry fresh = AlarmSyncManager.findAlarm(activity, entry.id);

        AlarmEntry source = fresh != null ? fresh : entry;
        LibraryLevel level1 = null;
        // Takes the first level numbered 1; other levels are ignored.
        for (Object item : source.libraryLevels) {
            LibraryLevel l = (LibraryLevel) item;
            if (l.level == 1) { level1 = l; break; }
        }
        if (level1 == null) return false;
        LibraryVariant v = (LibraryVariant) CollectionJoiner.firstOrNull(level1.variants);
        if (v == null) return false;
        String localPath = v.localPath;
        // A blank local path, or a file that is missing or zero length, means nothing playable is
        // on disk, so nothing is marked.
        File candidate = localPath.length() > 0 ? new File(localPath) : null;
        if (candidate == null || !candidate.exists() || candidate.length() <= 0) return false;
        int variantCount = level1.variants.size();
        // Marks the slot READY with the first variant's id, absolute path and text plus the
        // variant count. For example, three variants at level 1 store a count of 3.
        PreviewStateStore.markReady(slot, new SlotInfo(FetchState.READY, v.variantId, candidate.getAbsolutePath(), v.text, variantCount, 480));
        return true;
    }

    public static void crossFade(LinearLayout show, LinearLayout hide) {
        hide.setVisibility(View.GONE);
        // A row that is already visible at full alpha is left alone, so repeated binds do not
        // restart its fade. Otherwise its alpha is reset to 0 and animated to 1 over 200 ms.
        if (show.getVisibility() == View.VISIBLE && show.getAlpha() == 1f) return;
        show.animate().cancel();
        show.setAlpha(0f);
        show.setVisibility(View.VISIBLE);
        show.animate().alpha(1f).setDuration(200).start();
    }

    public static final SlotKey currentSlot(AlarmEditorActivity activity) {
        // A blank persona or goal falls back to friend or wake. Together with the preferred
        // language they form the key that this class uses for each preview-state lookup.
        String p = StringUtils2.isBlank(activity.personaSlug) ? "friend" : activity.personaSlug;
        String g = StringUtils2.isBlank(activity.goalSlug) ? "wake" : activity.goalSlug;
        String lang = AudioCacheUtils.getPreferredLanguage(activity);
        return new SlotKey(p, g, lang);
    }

    public static final void refreshPreview(ObjectRef previewJob, AlarmEditorActivity activity, TextView goalDescription) {
        // The same ObjectRef is handed to the TripleCallback created in onCreate. Each refresh
        // cancels the job started by the previous one before launching a new one, so only the
        // newest job stays referenced.
        Job pj = (Job) previewJob.element;
        if (pj != null) {
            pj.cancel(null);
        }
        SlotKey key = currentSlot(activity);
        // Launches in the activity's lifecycle scope with the description view and the slot key
        // computed just above.
        previewJob.element = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, 0,
                new TextViewLifecycleCoroutine(null, goalDescription, activity, key), 3);
    }

    public static final void updateRegenButton(AlarmEditorActivity activity, ImageButton regen) {
        // While a spinner is running, the button state is left untouched.
        if (activity.previewPending) return;
        TierCapabilities caps = EntitlementStore.capabilities(activity);
        boolean hasUsedToday = false;
        // Only the free tier has a once-per-day check here: the stored regen_limit_date is
        // compared with today's yyyy-MM-dd in the device's local time zone, and equality counts as
        // already used today.
        if ("free".equals(caps.tier)) {
            SharedPreferences prefs = activity.getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE);
            String lastDateStr = prefs.getString("regen_limit_date", "");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String todayStr = sdf.format(new Date());
            hasUsedToday = todayStr.equals(lastDateStr);
        }
        SlotInfo st = PreviewStateStore.getState(currentSlot(activity));
        // Busy means the current slot is still fetching.
        boolean busy = (st.state == FetchState.FETCHING);
        // True when the store's active-slot flow currently holds the same key as this editor's
        // slot.
        boolean activeSlot = Objects.equals(((MutableStateFlow) PreviewStateStore.activeSlotFlow.source).getValue(), currentSlot(activity));
        // Clickability depends only on busy and activeSlot. The tier and daily-use checks only dim
        // the button to 0.45 alpha and leave it clickable.
        regen.setEnabled(!busy && !activeSlot);
        float alpha = (caps.isAvailable() && !hasUsedToday && !busy && !activeSlot) ? 1.0f : 0.45f;
        regen.setAlpha(alpha);
    }

    public static String goalEmoji(String goalSlug) {
        // Matching is case-insensitive and accepts the meds and winddown aliases. Wake and any
        // unknown slug get the sun emoji.
        String norm = goalSlug.toLowerCase(Locale.ROOT);
        switch (norm) {
            case "medication":
            case "meds":      return "💊";
            case "meeting":   return "📅";
            case "workout":   return "💪";
            case "wind_down":
            case "winddown":  return "🌙";
            default:          return "☀️";
        }
    }

    public static final void bindModeViews(AlarmEditorActivity activity, TextView title, TextView tabAlarm, TextView tabReminder, FrameLayout panelAlarm, LinearLayout cardGoal, LinearLayout repeatCard, LinearLayout panelReminder, LinearLayout reminderExtrasPanel) {
        boolean isReminder = (activity.entryKind == AlarmKind.REMINDER);
        // Four titles are chosen from two facts: reminder or alarm, and new (entry null) or
        // existing.
        title.setText(activity.getString(isReminder && activity.entry == null ? 2131886373 :
                     isReminder ? 2131886371 :
                     activity.entry == null ? 2131886372 : 2131886370));
        // The selected tab gets the shared background and the other has its background cleared
        // with 0; the text colors swap the same way.
        tabAlarm.setBackgroundResource(isReminder ? 0 : 2131165575);
        tabAlarm.setTextColor(activity.getColor(isReminder ? 2131034249 : 2131034244));
        tabReminder.setBackgroundResource(isReminder ? 2131165575 : 0);
        tabReminder.setTextColor(activity.getColor(isReminder ? 2131034244 : 2131034249));
        // The alarm-only views (time panel, goal row, repeat card) and the reminder-only panels
        // are always shown as opposites.
        panelAlarm.setVisibility(isReminder ? View.GONE : View.VISIBLE);
        cardGoal.setVisibility(isReminder ? View.GONE : View.VISIBLE);
        repeatCard.setVisibility(isReminder ? View.GONE : View.VISIBLE);
        panelReminder.setVisibility(isReminder ? View.VISIBLE : View.GONE);
        reminderExtrasPanel.setVisibility(isReminder ? View.VISIBLE : View.GONE);

        TextView dailyLimitLabel = (TextView) activity.findViewById(2131296366);
        TierCapabilities caps = EntitlementStore.capabilities(activity);
        // The daily reminder-generation counter appears only for free-tier reminders whose cap is
        // at least 1 and below Integer.MAX_VALUE; every other case falls through and hides it.
        if (isReminder && "free".equals(caps.tier)) {
            int cap = caps.reminderGenDailyCap;
            if (cap >= 1 && cap < Integer.MAX_VALUE) {
                // Today is the UTC ISO date. A stored rem_gen_date from another day makes the
                // shown count 0; for example, cap 3 with yesterday's date stored passes count 0
                // and cap 3 to the string.
                String todayIso = LocalDate.now(ZoneOffset.UTC).toString();
                SharedPreferences prefs = activity.getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE);
                String cachedDate = prefs.getString("rem_gen_date", "");
                int count = Objects.equals(cachedDate, todayIso) ? prefs.getInt("rem_gen_count", 0) : 0;
                dailyLimitLabel.setText(activity.getString(2131886900, count, cap));
                dailyLimitLabel.setVisibility(View.VISIBLE);
                return;
            }
        }
        dailyLimitLabel.setVisibility(View.GONE);
    }

    public static final void bindDayViews(LinearLayout oneShotRow, LinearLayout repeatDaysRow, TextView repeatSummary, SwitchCompat repeatSwitch, AlarmEditorActivity activity, List dayViews) {
        // Detaching the listener first keeps this programmatic setChecked from firing
        // AlarmRepeatToggleListener; the listener is attached again right after.
        repeatSwitch.setOnCheckedChangeListener(null);
        repeatSwitch.setChecked(!activity.oneShot);
        repeatSwitch.setOnCheckedChangeListener(new AlarmRepeatToggleListener(oneShotRow, repeatDaysRow, repeatSummary, repeatSwitch, activity, dayViews));

        // One-shot entries show their date in the summary and switch to the one-shot row.
        // Repeating entries skip this and recolor the day views instead.
        if (activity.oneShot) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
            String dateStr = sdf.format(new Date(activity.oneShotAt));
            repeatSummary.setText(dateStr);
            crossFade(oneShotRow, repeatDaysRow);
            return;
        }
        int i = 0;
        for (Object obj : dayViews) {
            TextView tv = (TextView) obj;
            // Bit i of daysMask drives the i-th view. For example, mask 31 colors views 0 to 4 as
            // active and views 5 and 6 as inactive.
            int isActive = (activity.daysMask >> i) & 1;
            tv.setTextColor(activity.getColor(isActive == 1 ? 2131034266 : 2131034242));
            i++;
        }
        crossFade(repeatDaysRow, oneShotRow);
    }

    public final String personaDisplayName(String slug) {
        // A persona from the intent list with exactly this slug wins if its name is non-blank. The
        // first slug match ends the search either way, and the comparison here is case-sensitive.
        for (Object obj : (Iterable) this.personas) {
            Persona p = (Persona) obj;
            if (p.slug.equals(slug)) {
                if (!StringUtils2.isBlank(p.name)) return p.name;
                break;
            }
        }
        // Known slugs and their aliases map to fixed names, compared in lower case.
        switch (slug.toLowerCase(Locale.ROOT)) {
            case "mama":           return "Mama";
            case "papa":           return "Papa";
            case "coach":          return "Coach";
            case "drill_sgt":
            case "drill_sergeant":
            case "sergeant":       return "Sergeant";
            case "cheerleader":    return "Cheerleader";
            case "teacher":        return "Teacher";
            case "butler":         return "Butler";
            case "narrator":
            case "wise_narrator":  return "Wise Narrator";
            case "zenmaster":
            case "zen_master":     return "Zen Master";
            case "galactic_dad":   return "Galactic Dad";
            case "granny":         return "Granny";
            case "oracle":         return "Oracle";
            case "boss":           return "Boss";
            case "friend":         return "Friend";
        }
        // Unknown slugs get an upper-cased first letter and spaces in place of underscores, so
        // night_owl becomes Night owl; an empty slug comes back empty.
        if (slug.length() > 0) {
            char c0 = Character.toUpperCase(slug.charAt(0));
            slug = c0 + slug.substring(1);
        }
        return StringUtils2.replace(slug, '_', ' ');
    }

    public final String goalLabel(String slug) {
        int resId;
        // Unlike goalEmoji, this switch is case-sensitive, so only the five exact lower-case slugs
        // use string resources.
        switch (slug) {
            case "wake":        resId = 2131886430; break;
            case "medication":  resId = 2131886428; break;
            case "meeting":     resId = 2131886429; break;
            case "workout":     resId = 2131886432; break;
            case "wind_down":   resId = 2131886431; break;
            default: {
                // Any other slug takes a matching goalOptions label; if none matches, the slug
                // itself is shown.
                for (Object o : goalOptions) { Goal g = (Goal) o; if (g.slug.equals(slug)) return g.label; }
                return slug;
            }
        }
        // Labels follow the app's preferred language, with blank counting as en. When it equals
        // the default locale's language the resource is read directly; otherwise it is read
        // through a context configured for that language.
        String lang = AudioCacheUtils.getPreferredLanguage(this);
        if (StringUtils2.isBlank(lang)) lang = "en";
        if (lang.equals(Locale.getDefault().getLanguage())) {
            return getString(resId);
        }
        // The copied configuration keeps the current settings except the locale, which is replaced
        // before the temporary context resolves the string.
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(new Locale(lang));
        return createConfigurationContext(config).getString(resId);
    }

    public final String musicModeLabel(String mode) {
        // Null means no per-entry choice and gets its own label. Off and auto are translated, and
        // any other mode string is shown as it is.
        if (mode == null) return getString(2131886441);
        if (mode.equals("off")) return getString(2131886836);
        if (mode.equals("auto")) return getString(2131886834);
        return mode;
    }

    public final String goalDescription() {
        int labelRes;
        // Reads the goalSlug field. The winddown alias shares wind_down's text, and wake or any
        // unknown slug uses the default description.
        switch (goalSlug) {
            case "workout":     labelRes = 2131886346; break;
            case "meeting":     labelRes = 2131886343; break;
            case "medication":  labelRes = 2131886342; break;
            case "wind_down":
            case "winddown":    labelRes = 2131886345; break;
            default:            labelRes = 2131886344; break;
        }
        // Picks the language in the same way as goalLabel.
        String lang = AudioCacheUtils.getPreferredLanguage(this);
        if (StringUtils2.isBlank(lang)) lang = "en";
        if (lang.equals(Locale.getDefault().getLanguage())) {
            return getString(labelRes);
        }
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(new Locale(lang));
        return createConfigurationContext(config).getString(labelRes);
    }

    /** Formats minutes since midnight as HH:mm, wrapping into a single day. */
    public static final String formatMinutes(int tMin) {
        // Adding 1440 before the second modulo makes negative values wrap too: -30 gives 1410,
        // shown as 23:30, and 1500 gives 60, shown as 01:00.
        int wrapped = ((tMin % 1440) + 1440) % 1440;
        int h = wrapped / 60;
        int m = wrapped % 60;
        return String.format(Locale.US, "%02d:%02d", h, m);
    }

    public final long nextTriggerMillis() {
        // Starts from today at hour:minute with zero seconds. A time at or before now moves to
        // tomorrow, so at 08:00 an alarm for 07:30 gives tomorrow at 07:30.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() <= System.currentTimeMillis()) c.add(Calendar.DAY_OF_YEAR, 1);
        return c.getTimeInMillis();
    }

    public final String timeString() {
        // Uses the hour and minute fields without wrapping; onCreate passes this string to
        // PreviewController.prefetchTextOnly.
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    // ─── Time picker sheets ────────────────────────────────────

    public final void showTimeWheel(int titleRes, int currentMinutes, Function1 onSelected) {
        String title = getString(titleRes);
        // currentMinutes is split without wrapping, unlike formatMinutes, so callers pass a minute
        // of the day; 555 opens the wheel at 9:15.
        int h = currentMinutes / 60;
        int m = currentMinutes % 60;
        // The chosen time reaches onSelected through PickerCallback; the sheet is shown under the
        // tag editor_time_wheel.
        PickerCallback callback = new PickerCallback(onSelected);
        TimePickerSheet sheet = new TimePickerSheet();
        sheet.title = title;
        sheet.hour = h;
        sheet.minute = m;
        sheet.pickerCallback = callback;
        sheet.show(fragmentManager(), "editor_time_wheel");
    }

    /** 0 means snooze is off. */
    public final String snoozeLabel(int mins) {
        if (mins == 0) {
            return getString(2131886368);
        }
        // Any other value is passed as the format argument, so 10 fills the string's argument with
        // 10.
        return getString(2131886367, mins);
    }

    public final void promptSignIn() {
        // Shows an info notice and then starts SignInActivity; this activity is not finished here.
        String message = getString(2131886347);
        Notice.show(this, NoticeType.INFO, message);
        startActivity(new Intent(this, SignInActivity.class));
    }

    public static AlarmEntry parseEntry(JSONObject object) {
        // Missing keys take the optX defaults (0, empty string, false) unless a default is given:
        // enabled true, snooze 10, persona friend and entryKind alarm.
        int id = object.optInt("id");
        String hhmm = object.optString("hhmm");
        int daysMask = object.optInt("daysMask");
        String audioPath = object.optString("audioPath");
        String messageText = object.optString("messageText");
        boolean enabled = object.optBoolean("enabled", true);
        long serverEntryId = object.optLong("serverEntryId");
        int snoozeMinutes = object.optInt("snoozeMinutes", 10);
        String targetDeviceId = object.optString("targetDeviceId");
        String focus = object.optString("focus");
        String personaSlug = object.optString("personaSlug", "friend");
        long oneshotAt = object.optLong("oneshotAt");
        boolean archived = object.optBoolean("archived");
        String rawAudioMode = object.optString("audioMode");
        // A blank audioMode is stored as library, which is the mode applyLibraryAudio checks for.
        String audioMode = StringUtils2.isBlank(rawAudioMode) ? "library" : rawAudioMode;
        String goalId = object.optString("goalId");
        String languageCode = object.optString("languageCode");
        // Optional overrides stay null when the key is absent or JSON null; only a present,
        // non-null value is boxed.
        Boolean vibrateOverride = object.has("vibrateOverride") && !object.isNull("vibrateOverride")
                ? Boolean.valueOf(object.optBoolean("vibrateOverride")) : null;
        Integer fadeInSecondsOverride = object.has("fadeInSecondsOverride") && !object.isNull("fadeInSecondsOverride")
                ? Integer.valueOf(object.optInt("fadeInSecondsOverride")) : null;
        String musicMode;
        if (object.has("musicMode") && !object.isNull("musicMode")) {
            musicMode = object.optString("musicMode");
            // A present but blank musicMode is also treated as unset.
            if (StringUtils2.isBlank(musicMode)) {
                musicMode = null;
            }
        } else {
            musicMode = null;
        }
        String entryKindWire = object.optString("entryKind", "alarm");
        AlarmKind entryKind = AlarmKind.parse(entryKindWire);
        // Window bounds follow the same absent-or-null rule; onCreate keeps its own defaults when
        // they are null.
        Integer windowStartMinute = object.has("windowStartMinute") && !object.isNull("windowStartMinute")
                ? Integer.valueOf(object.optInt("windowStartMinute")) : null;
        Integer windowEndMinute = object.has("windowEndMinute") && !object.isNull("windowEndMinute")
                ? Integer.valueOf(object.optInt("windowEndMinute")) : null;
        // 0 means no interval, which onCreate uses to put a reminder in single-time mode.
        int intervalMinutes = object.optInt("intervalMinutes", 0);
        String customText = object.optString("customText");
        String customTextHash = object.optString("customTextHash");
        return new AlarmEntry(id, hhmm, daysMask, audioPath, messageText, enabled, serverEntryId, snoozeMinutes,
                targetDeviceId, focus, personaSlug, null, oneshotAt, archived, audioMode, goalId, languageCode,
                vibrateOverride, musicMode, fadeInSecondsOverride, entryKind, windowStartMinute, windowEndMinute,
                intervalMinutes, customText, customTextHash, 1050624);
    }

    // ─── Lifecycle ────────────────────────────────────────────

    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate. A non-blank preferred_language replaces the base context's
        // configuration, so this activity's resources resolve in that language; a blank or missing
        // value leaves the system locale alone.
        SharedPreferences prefs = base.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
        String lang = prefs.getString("preferred_language", "");
        if (lang == null) lang = "";
        if (!StringUtils2.isBlank(lang)) {
            Locale locale = new Locale(lang);
            // This also changes the JVM-wide default locale, which goalLabel and goalDescription
            // compare against.
            Locale.setDefault(locale);
            Configuration config = new Configuration(base.getResources().getConfiguration());
            config.setLocale(locale);
            base = base.createConfigurationContext(config);
        }
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(2131952235);
        setContentView(2131492893);
        View root = findViewById(android.R.id.content);
        if (root != null) {
            ServiceRegistrar listener = new ServiceRegistrar(2);
            WindowInsetsHelper.setOnApplyWindowInsetsListener(root, listener);
        }

        isAdmin = getIntent().getBooleanExtra("is_admin", false);

        // ── Parse entry JSON ──
        String entryJson = getIntent().getStringExtra("entry_json");
        // Unit stands for success here. Each parse leaves its result as Unit or replaces it with a
        // failure object, and exceptionOrNull returns the exception only in the failure case.
        Object result = Unit.INSTANCE;
        if (entryJson != null) {
            Object entryResult;
            try {
                // A malformed entry_json is logged and leaves entry null, so the screen opens as a
                // new entry.
                entry = parseEntry(new JSONObject(entryJson));
                entryResult = result;
            } catch (Throwable e) {
                entryResult = ErrorReporter.createFailure(e);
            }
            Throwable err = Result.exceptionOrNull(entryResult);
            if (err != null) ErrorLog.log("entry parse failed: ", err.getMessage(), "Editor", null);
        }

        // ── Parse personas JSON ──
        String personasJson = getIntent().getStringExtra("personas_json");
        if (personasJson != null) {
            Object personasResult = result;
            try {
                JSONArray arr = new JSONArray(personasJson);
                // Iterates indices from 0 up to the array length. Any bad element aborts the loop
                // before personas is assigned, so personas stays the empty list.
                IntRange range = ApiClient.until(0, arr.length());
                ArrayList list = new ArrayList<>(CollectionsKt2.collectionSizeOrDefault(range));
                IntRangeIterator iterator = range.iterator();
                while (iterator.hasNext) {
                    JSONObject o = arr.getJSONObject(iterator.nextInt());
                    String slug = o.optString("slug");
                    String name = o.optString("name");
                    // A missing slug or name becomes an empty string, and premium and locked
                    // default to false.
                    list.add(new Persona(slug, name, o.optBoolean("premium"), o.optBoolean("locked")));
                }
                personas = list;
            } catch (Throwable e) {
                personasResult = ErrorReporter.createFailure(e);
            }
            Throwable err = Result.exceptionOrNull(personasResult);
            if (err != null) ErrorLog.log("personas parse failed: ", err.getMessage(), "Editor", null);
        }

        // ── Apply entry fields or defaults ──
        String entryHhmm = entry != null ? entry.hhmm : "07:30";
        // parts rejects anything that is not exactly H:M within range, such as 25:00 or 7:30:00,
        // and the editor then falls back to 07:30.
        Pair parsed = parts(entryHhmm);
        if (parsed == null) {
            parsed = new Pair(7, 30);
        }

        hour = ((Number) parsed.getFirst()).intValue();
        minute = ((Number) parsed.getSecond()).intValue();
        oneShot = (entry != null ? entry.oneshotAt : 0L) > 0L;
        int rawMask = entry != null ? entry.daysMask : 0;
        // Only the low seven bits are checked. A mask with none of them set, such as 0 or 128,
        // becomes 31; any other mask is kept whole, including higher bits.
        daysMask = (rawMask & 0x7F) != 0 ? rawMask : 31;
        // nextTriggerMillis reads hour and minute, so this line must come after they are assigned
        // above.
        oneShotAt = oneShot ? entry.oneshotAt : nextTriggerMillis();
        snoozeMinutes = entry != null ? entry.snoozeMinutes : 10;

        String goalId = entry != null ? entry.goalId : null;
        if (goalId == null) goalId = "";
        // A blank goalId is derived from the trimmed, lower-cased focus text: wake or wake up,
        // workout and meeting map directly. Anything else, including an empty focus or no entry at
        // all, uses the default_goal_slug preference, falling back to wake.
        if (StringUtils2.isBlank(goalId)) {
            String focusRaw = entry != null ? entry.focus : null;
            String normalizedFocus = (focusRaw != null) ? StringUtils.trim(focusRaw).toString().toLowerCase(Locale.ROOT) : null;
            if (normalizedFocus != null) {
                switch (normalizedFocus) {
                    case "wake": case "wake up": goalId = "wake"; break;
                    case "workout":              goalId = "workout"; break;
                    case "meeting":              goalId = "meeting"; break;
                    default:
                        SharedPreferences sp = getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE);
                        String defaultGoal = sp.getString("default_goal_slug", "wake");
                        goalId = defaultGoal != null ? defaultGoal : "wake";
                }
            } else {
                SharedPreferences sp = getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE);
                String defaultGoal = sp.getString("default_goal_slug", "wake");
                goalId = defaultGoal != null ? defaultGoal : "wake";
            }
        }
        goalSlug = goalId;
        // This reads the kind from the entry, since entryKind is assigned further down.
        boolean isReminderInit = (entry != null ? entry.entryKind : entryKind) == AlarmKind.REMINDER;
        String rawSlug = (entry != null ? entry.personaSlug : null);
        if (rawSlug == null) rawSlug = "";
        String trimmed = StringUtils.trim(rawSlug).toString().toLowerCase(Locale.ROOT);
        // Blank and the placeholder words null, none and default count as no persona. Reminders
        // then take default_reminder_persona_slug (fallback friend) and alarms take
        // default_persona_slug (fallback mama); the stored value is used without trimming or
        // lower-casing.
        if (StringUtils2.isBlank(trimmed) || trimmed.equals("null") || trimmed.equals("none") || trimmed.equals("default")) {
            if (isReminderInit) {
                SharedPreferences sp = getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE);
                trimmed = sp.getString("default_reminder_persona_slug", "friend");
                if (trimmed == null) trimmed = "friend";
            } else {
                SharedPreferences sp = getSharedPreferences("ai_alarm_prefs", MODE_PRIVATE);
                trimmed = sp.getString("default_persona_slug", "mama");
                if (trimmed == null) trimmed = "mama";
            }
        }
        personaSlug = trimmed;
        hasAudioPath = entry != null && entry.targetDeviceId != null && !StringUtils2.isBlank(entry.targetDeviceId);
        vibrateOverride = entry != null ? entry.vibrateOverride : null;
        musicMode = entry != null ? entry.musicMode : null;
        // A null kind on the entry falls back to ALARM.
        entryKind = entry != null && entry.entryKind != null ? entry.entryKind : AlarmKind.ALARM;
        boolean reminderShape = entry != null && entry.entryKind == AlarmKind.REMINDER;
        // Reminder entries replace the window and interval defaults only with values they actually
        // carry.
        if (reminderShape) {
            int rIv = entry.intervalMinutes;
            // A positive interval selects window mode and zero selects the single-time row.
            enabled = rIv > 0;

            Integer rWs = entry.windowStartMinute;
            if (rWs != null) { windowStartMinute = rWs; }
            Integer rWe = entry.windowEndMinute;
            if (rWe != null) { windowEndMinute = rWe; }
            if (rIv > 0) { intervalMinutes = rIv; }
            List rhhmmParts = StringUtils.split(entry.hhmm, new String[]{":"});
            String rhi = (String) CollectionJoiner.getOrNull(0, rhhmmParts);
            Integer rHh = rhi != null ? NumberParser.toIntOrNull(rhi) : null;
            String rmi = (String) CollectionJoiner.getOrNull(1, rhhmmParts);
            Integer rMm = rmi != null ? NumberParser.toIntOrNull(rmi) : null;
            // With no interval and a parsable hhmm, the single time is h*60+m, so 08:15 gives 495.
            // Otherwise it is the window start if present, else hour*60+minute from the parsed
            // time.
            timeMinute = ((rIv == 0 && rHh != null && rMm != null) ? rHh * 60 + rMm : (rWs != null) ? rWs : hour * 60 + minute);
            customText = entry.customText;
            reminderConfigured = true;
        }

        TextView title                   = findViewById(2131296433);
        ImageButton backButton           = findViewById(2131296416);
        Button saveButton                = findViewById(2131296429);
        Button deleteButton              = findViewById(2131296420);
        LoopingTimePicker timePicker     = findViewById(2131296432);
        SwitchCompat repeatSwitch        = findViewById(2131296399);
        LinearLayout repeatDaysRow       = findViewById(2131296397);
        LinearLayout oneShotRow          = findViewById(2131296395);
        TextView repeatSummary           = findViewById(2131296396);
        // Seven day views in a fixed order; position i pairs with bit i of daysMask.
        List dayViews = ArrayUtils.listOf(new TextView[]{(TextView) findViewById(2131296358), (TextView) findViewById(2131296362),
                (TextView) findViewById(2131296363), (TextView) findViewById(2131296361),
                (TextView) findViewById(2131296357), (TextView) findViewById(2131296359),
                (TextView) findViewById(2131296360)});
        LinearLayout personaCard         = findViewById(2131296389);
        ImageView personaIcon            = findViewById(2131296390);
        TextView personaValue            = findViewById(2131296391);
        LinearLayout goalPickerRow       = findViewById(2131296367);
        TextView goalPickerValue         = findViewById(2131296368);
        TextView goalPickerLabel         = findViewById(2131296370);
        TextView personaSummary          = findViewById(2131296402);
        TextView goalDescView            = findViewById(2131296413);
        ImageButton regenButton          = findViewById(2131296394);
        ImageButton previewButton        = findViewById(2131296392);
        LinearLayout optionRow           = findViewById(2131296352);
        TextView alarmModeTab            = findViewById(2131296406);
        TextView reminderModeTab         = findViewById(2131296407);
        FrameLayout panelAlarm           = findViewById(2131296405);
        LinearLayout panelReminder       = findViewById(2131296374);
        SwitchCompat windowSwitch        = findViewById(2131296379);
        LinearLayout windowRow           = findViewById(2131296376);
        LinearLayout singleTimeRow       = findViewById(2131296375);
        TextView intervalValue           = findViewById(2131296371);
        TextView windowStartValue        = findViewById(2131296372);
        TextView windowEndValue          = findViewById(2131296378);
        TextView timeValue               = findViewById(2131296373);
        TextView reminderSummary         = findViewById(2131296377);
        LinearLayout repeatCard          = findViewById(2131296401);
        LinearLayout reminderExtrasPanel = findViewById(2131296380);
        TextView audioCardTitle          = findViewById(2131296386);
        TextView audioSubtitle           = findViewById(2131296385);
        EditText customTextInput         = findViewById(2131296382);
        ImageButton editAudioButton      = findViewById(2131296383);
        ImageButton clearAudioButton     = findViewById(2131296384);
        Button generateButton            = findViewById(2131296381);
        findViewById(2131296412);
        TextView musicModeValue          = findViewById(2131296388);
        TextView snoozeValue             = findViewById(2131296404);
        SwitchCompat vibrateSwitch       = findViewById(2131296409);
        findViewById(2131296364);

        // The picker is put into 24-hour mode and given the parsed time before its change listener
        // is attached.
        timePicker.setIs24HourView(true);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        timePicker.setOnTimeChangedListener(new TimePickerHandler(this, 12, repeatSummary));

        bindDayViews(oneShotRow, repeatDaysRow, repeatSummary, repeatSwitch, this, dayViews);
        int idx = 0;
        // Each day view gets its own listener carrying its index, the same bit position that
        // bindDayViews reads.
        for (Object o : dayViews) {
            ((TextView) o).setOnClickListener(new DayToggleListener(this, idx, repeatSwitch, repeatSummary, oneShotRow, repeatDaysRow, dayViews));
            idx++;
        }
        oneShotRow.setOnClickListener(new AlarmEditorClickListener2(oneShotRow, repeatDaysRow, repeatSummary, repeatSwitch, this, dayViews));
        bindPersonaViews(personaValue, this, personaIcon, personaCard);
        goalPickerLabel.setText(goalLabel(goalSlug));
        goalPickerValue.setText(goalEmoji(goalSlug));
        personaSummary.setText(getString(2131886360, personaDisplayName(personaSlug)));
        goalDescView.setText(goalDescription());
        personaCard.setOnClickListener(new AlarmEditorClickListener2(this, audioCardTitle, personaValue, personaIcon, personaCard, personaSummary));
        goalPickerRow.setOnClickListener(new MultiClickListener(this, goalPickerLabel, goalPickerValue, 0));
        optionRow.setOnClickListener(new AlarmEditorClickListener(this, 1));
        // The mode, timing and audio views are drawn once here from the fields filled above. The
        // tab and picker listeners created next receive the same views.
        bindModeViews(this, title, alarmModeTab, reminderModeTab, panelAlarm, goalPickerRow, repeatCard, panelReminder, reminderExtrasPanel);
        bindTimingViews(windowRow, singleTimeRow, intervalValue, windowStartValue, windowEndValue, timeValue, reminderSummary, windowSwitch, this);
        bindAudioViews(audioCardTitle, this, audioSubtitle, editAudioButton, clearAudioButton);
        AlarmEditorClickListener3 alarmTabListener = new AlarmEditorClickListener3(this, title, alarmModeTab, reminderModeTab, panelAlarm, goalPickerRow, repeatCard, panelReminder, reminderExtrasPanel, audioCardTitle, audioSubtitle, editAudioButton, clearAudioButton);
        alarmModeTab.setOnClickListener(alarmTabListener);
        reminderModeTab.setOnClickListener(new AlarmEditorReminderClickListener(this, repeatSwitch, repeatSummary, oneShotRow, repeatDaysRow, dayViews, windowSwitch, windowRow, singleTimeRow, intervalValue, windowStartValue, windowEndValue, timeValue, reminderSummary, title, alarmModeTab, reminderModeTab, panelAlarm, goalPickerRow, repeatCard, panelReminder, reminderExtrasPanel));
        // The four reminder pickers share one listener class, told apart by the trailing number 0
        // to 3, and each receives the full set of timing views.
        intervalValue.setOnClickListener(new AlarmEditorPickerClickListener(this, windowSwitch, windowRow, singleTimeRow, intervalValue, windowStartValue, windowEndValue, timeValue, reminderSummary, 0));
        windowStartValue.setOnClickListener(new AlarmEditorPickerClickListener(this, windowSwitch, windowRow, singleTimeRow, intervalValue, windowStartValue, windowEndValue, timeValue, reminderSummary, 2));
        windowEndValue.setOnClickListener(new AlarmEditorPickerClickListener(this, windowSwitch, windowRow, singleTimeRow, intervalValue, windowStartValue, windowEndValue, timeValue, reminderSummary, 1));
        timeValue.setOnClickListener(new AlarmEditorPickerClickListener(this, windowSwitch, windowRow, singleTimeRow, intervalValue, windowStartValue, windowEndValue, timeValue, reminderSummary, 3));
        // The custom-text input and the generate button start hidden, and the generate button gets
        // a no-op listener.
        customTextInput.setVisibility(View.GONE);
        generateButton.setVisibility(View.GONE);
        editAudioButton.setOnClickListener(new DialogClickListener(this, audioCardTitle, audioSubtitle, editAudioButton, clearAudioButton, 0));
        generateButton.setOnClickListener(new NoOpClickListener());
        clearAudioButton.setOnClickListener(new AlarmEditorClickListener(this, 3));
        // The preview controller gets two AlarmOwnerResolver providers, 0 and 1, for path and
        // duration. It is stored in previewController, so startSpinner can set its loading state.
        PreviewButtonController controller = new PreviewButtonController(previewButton, this, this);
        controller.pathProvider = new AlarmOwnerResolver(this, 0);
        controller.durationProvider = new AlarmOwnerResolver(this, 1);
        previewController = controller;
        // These values feed only the diagnostic log line; canRegen is the tier's isAvailable flag.
        TierCapabilities caps = EntitlementStore.capabilities(this);
        SlotKey initialSlotKey = currentSlot(this);
        String initialSlot = initialSlotKey.toKeyString();
        boolean canGen = caps.isAvailable();
        String personaLang = AudioCacheUtils.getPrefs(this).getString("persona_language", "");
        String personaLangStr = personaLang != null ? personaLang : "";
        String effectiveLang = AudioCacheUtils.getPreferredLanguage(this);
        DiagLog.info("AlarmEditor", "[EDITOR] open slot=" + initialSlot + " tier=" + caps.tier
                + " canRegen=" + canGen + " personaLang='" + personaLangStr + "' effectiveLang='" + effectiveLang + "'");

        // Apply a stored library preview for the current slot, if any
        applyLibraryAudio(this);

        // Runs after applyLibraryAudio, which may have marked this slot READY in
        // PreviewStateStore; that call's boolean result is not used.
        controller.bind(currentSlot(this), false);

        // Prefetches text only for the current slot, at the HH:mm from timeString.
        PreviewController.prefetchTextOnly(this, currentSlot(this), timeString());

        disposables.add(new BackgroundTask(controller, 17, this));
        ((ImageButton) findViewById(2131296365)).setOnClickListener(new AlarmEditorClickListener(this, 4));
        // Holder for the current preview job, shared by refreshPreview and the TripleCallback
        // below.
        ObjectRef previewJob = new ObjectRef();
        refreshPreview(previewJob, this, goalDescView);
        disposables.add(new TripleCallback(previewJob, this, goalDescView, 5));

        // Sets the regenerate button once now; the BackgroundTask and the two coroutines launched
        // next also receive this button.
        updateRegenButton(this, regenButton);
        disposables.add(new BackgroundTask(this, 18, regenButton));
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new RepeatOnStartCollector(this, regenButton, null), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new AlarmButtonCoroutine(this, regenButton, null), 3);

        regenButton.setOnClickListener(new AlarmClickListener(this, regenButton, previewButton));
        musicModeValue.setText(musicModeLabel(musicMode));
        snoozeValue.setText(snoozeLabel(snoozeMinutes));
        AlarmEntry current = entry;
        // An existing entry uses ReminderUtils' effective flag for that entry, and a new one uses
        // the global vibrate-on-alarm setting.
        vibrateSwitch.setChecked(current != null ? ReminderUtils.effectiveFlagOption(this, current) : AudioCacheUtils.isVibrateOnAlarm(this));
        backButton.setOnClickListener(new AlarmEditorClickListener(this, 5));
        // Delete is hidden for a new entry.
        deleteButton.setVisibility(entry == null ? View.GONE : View.VISIBLE);
        deleteButton.setOnClickListener(new AlarmEditorClickListener(this, 6));

        AlarmEntry editing = entry;
        // An existing entry is checked against the current tier: persona through hasPersona, and
        // goal and language lower-cased against the tier's lists. A blank value counts as allowed.
        if (editing != null) {
            TierCapabilities entryCaps = EntitlementStore.capabilities(this);
            String entryPersona = editing.personaSlug;
            boolean personaAllowed = StringUtils2.isBlank(entryPersona) || entryCaps.hasPersona(entryPersona);
            String entryGoal = editing.goalId;
            boolean goalAllowed = StringUtils2.isBlank(entryGoal)
                    || entryCaps.goals.contains(entryGoal.toLowerCase(Locale.ROOT));
            String entryLanguage = editing.languageCode;
            boolean languageAllowed = StringUtils2.isBlank(entryLanguage)
                    || entryCaps.languages.contains(entryLanguage.toLowerCase(Locale.ROOT));
            // One disallowed value is enough to make the editor read-only: the notice is shown
            // with a click listener, save is hidden and the time picker is disabled. Other
            // controls keep their listeners.
            if (!personaAllowed || !goalAllowed || !languageAllowed) {
                readOnly = true;
                View readOnlyNotice = findViewById(2131296393);
                if (readOnlyNotice != null) {
                    readOnlyNotice.setVisibility(View.VISIBLE);
                    readOnlyNotice.setOnClickListener(new AlarmEditorClickListener(this, 2));
                }
                saveButton.setVisibility(View.GONE);
                View pickerView = findViewById(2131296432);
                if (pickerView != null) {
                    pickerView.setEnabled(false);
                }
                DiagLog.info("Editor", "read-only mode \u2014 persona=" + personaAllowed + " goal=" + goalAllowed + " lang=" + languageAllowed);
            }
        }

        saveButton.setOnClickListener(new AlarmEditorClickListener(this, customTextInput));
        // Long-press on the title is wired only for admins editing an existing entry.
        if (isAdmin && entry != null) title.setOnLongClickListener(new LongClickHandler(this, 0));
        // Restyling is wrapped so that a failure only logs a warning. Steps after the failing one
        // are skipped, and everything set up earlier in onCreate stays as it is.
        try {
            TextView titleView = (TextView) findViewById(2131296433);
            if (titleView != null) {
                ActionCategories.applyTextStyle(titleView, 96, 70, 500, 56);
                titleView.setTextColor(titleView.getContext().getColor(2131034243));
            }
            TextView headlineView = (TextView) findViewById(2131296369);
            if (headlineView != null) {
                ActionCategories.applyTextStyle(headlineView, 96, 50, 500, 56);
                headlineView.setTextColor(headlineView.getContext().getColor(2131034243));
            }
            TextView descriptionView = (TextView) findViewById(2131296413);
            if (descriptionView != null) {
                ActionCategories.applyTextStyle(descriptionView, 36, 80, 400, 40);
                descriptionView.setTextColor(descriptionView.getContext().getColor(2131034246));
            }
            // Applies the same style to three labels by id, one of which is the snooze value view.
            Iterator labelIds = ArrayUtils.listOf(new Integer[]{2131296400, 2131296356, 2131296404}).iterator();
            while (labelIds.hasNext()) {
                TextView label = (TextView) findViewById(((Number) labelIds.next()).intValue());
                if (label != null) {
                    ActionCategories.applyTextStyle(label, 36, 50, 400, 56);
                    label.setTextColor(label.getContext().getColor(2131034243));
                }
            }
            TextView accentLabel = (TextView) findViewById(2131296410);
            if (accentLabel != null) {
                accentLabel.setTextColor(accentLabel.getContext().getColor(2131034249));
            }
            Button saveStyled = (Button) findViewById(2131296429);
            if (saveStyled != null) {
                saveStyled.setTextColor(saveStyled.getContext().getColor(2131034244));
            }
            Button deleteStyled = (Button) findViewById(2131296420);
            if (deleteStyled != null) {
                deleteStyled.setTextColor(deleteStyled.getContext().getColor(2131034266));
            }
        } catch (Throwable t) {
            Log.w("DramatisStyler", "Dramatis editor restyle skipped: " + t.getMessage());
        }
    }

    public static final void bindTimingViews(LinearLayout cardSleepWindow, LinearLayout rowInterval, TextView labelIntervalForm, TextView labelWindowStart, TextView labelWindowEnd, TextView labelTime, TextView summary, SwitchCompat switchForm, AlarmEditorActivity activity) {
        // Uses the same detach, set, reattach order as bindDayViews, so setting the switch from
        // activity.enabled does not trigger AlarmExtrasToggleListener.
        switchForm.setOnCheckedChangeListener(null);
        switchForm.setChecked(activity.enabled);
        switchForm.setOnCheckedChangeListener(new AlarmExtrasToggleListener(cardSleepWindow, rowInterval, labelIntervalForm, labelWindowStart, labelWindowEnd, labelTime, summary, switchForm, activity));

        // The first layout shows in window mode and the second in single-time mode; at the call in
        // onCreate these are the window row and the single time row.
        cardSleepWindow.setVisibility(activity.enabled ? View.VISIBLE : View.GONE);
        rowInterval.setVisibility(!activity.enabled ? View.VISIBLE : View.GONE);

        int intervalMinutes = activity.intervalMinutes;
        String intervalDisplay;
        // The interval text has three forms: under 60 minutes, whole hours, or hours plus minutes.
        // For example, 45 uses the first, 120 passes 2, and 90 passes 1 and 30.
        if (intervalMinutes < 60) {
            intervalDisplay = activity.getString(2131886317, intervalMinutes);
        } else {
            int m = intervalMinutes % 60;
            if (m == 0) {
                intervalDisplay = activity.getString(2131886315, intervalMinutes / 60);
            } else {
                intervalDisplay = activity.getString(2131886316, intervalMinutes / 60, m);
            }
        }
        labelIntervalForm.setText(intervalDisplay);
        labelWindowStart.setText(formatMinutes(activity.windowStartMinute));
        labelWindowEnd.setText(formatMinutes(activity.windowEndMinute));
        labelTime.setText(formatMinutes(activity.timeMinute));

        String summaryText;
        if (activity.enabled) {
            // Reminders per day is the window span divided by the interval, plus 1 for the start.
            // With the defaults 09:00 to 18:00 and 45 minutes, 540 / 45 + 1 = 13. A window ending
            // before its start is clamped to span 0, giving 1, and interval 0 also gives 1.
            int span = activity.windowEndMinute - activity.windowStartMinute;
            if (span < 0) span = 0;
            int interval = activity.intervalMinutes;
            int perDay = interval > 0 ? span / interval + 1 : 1;
            String startStr = formatMinutes(activity.windowStartMinute);
            summaryText = activity.getString(2131886322, perDay, startStr);
        } else {
            // Single-time mode shows only the one time from timeMinute.
            summaryText = activity.getString(2131886323, formatMinutes(activity.timeMinute));
        }
        summary.setText(summaryText);
    }

    public static final void bindAudioViews(TextView card, AlarmEditorActivity activity, TextView cardPrices, ImageButton cardShimmer, ImageButton cardPrice) {
        // The card title embeds the persona's display name.
        String cardStringRes = activity.getString(2131886334, activity.personaDisplayName(activity.personaSlug));
        card.setText(cardStringRes);
        // With no custom text a placeholder string is shown. Otherwise the text returned by
        // AudioCacheUtils.displayText is wrapped in curly quotes.
        String subtitle = StringUtils2.isBlank(activity.customText) ? activity.getString(2131886329) :
                "\u201C" + AudioCacheUtils.displayText(activity, activity.customText) + "\u201D";
        cardPrices.setText(subtitle);
        cardPrices.setVisibility(View.VISIBLE);
        // The first image button gets the same icon and the second is made visible, whatever the
        // text state.
        cardShimmer.setImageResource(2131165413);
        cardPrice.setVisibility(View.VISIBLE);
    }

    public static final void bindPersonaViews(TextView shimmer, AlarmEditorActivity activity, ImageView iconColor, LinearLayout personaGrid) {
        // Shows the display name, picks an icon by lower-cased slug using the same alias groups as
        // personaDisplayName, and tints the card.
        shimmer.setText(activity.personaDisplayName(activity.personaSlug));
        String lowPersonaSlug = activity.personaSlug.toLowerCase(Locale.ROOT);
        int iconRes;
        switch (lowPersonaSlug) {
            case "mama":           iconRes = 2131165457; break;
            case "papa":           iconRes = 2131165459; break;
            case "coach":          iconRes = 2131165453; break;
            case "drill_sgt":
            case "drill_sergeant":
            case "sergeant":       iconRes = 2131165460; break;
            case "cheerleader":    iconRes = 2131165452; break;
            case "teacher":        iconRes = 2131165461; break;
            case "butler":         iconRes = 2131165451; break;
            case "narrator":
            case "wise_narrator":  iconRes = 2131165462; break;
            case "zenmaster":
            case "zen_master":     iconRes = 2131165463; break;
            case "galactic_dad":   iconRes = 2131165455; break;
            case "granny":         iconRes = 2131165456; break;
            case "oracle":         iconRes = 2131165458; break;
            case "boss":           iconRes = 2131165450; break;
            // friend and any unknown slug share the default icon.
            default:               iconRes = 2131165454; break;
        }
        iconColor.setImageResource(iconRes);

        // The tint is looked up from the raw slug, not the lower-cased one.
        ActionCategories.applyTint(personaGrid, ActionCategories.tintFor(activity.personaSlug), true);
    }

    private static Pair parts(String hhmm) {
        // Requires exactly two colon-separated numbers, with hour 0 to 23 and minute 0 to 59. For
        // example, 7:5 gives (7, 5) and 24:00 gives null, after which onCreate uses 07:30.
        List p = StringUtils.split(hhmm, new String[]{":"});
        if (p.size() != 2) return null;
        Integer h = NumberParser.toIntOrNull((String) p.get(0));
        if (h == null) return null;
        Integer m = NumberParser.toIntOrNull((String) p.get(1));
        if (m == null) return null;
        int hv = h.intValue();
        int mv = m.intValue();
        return (hv < 0 || hv >= 24 || mv < 0 || mv >= 60) ? null : new Pair(h, m);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The preview player is a static field of AlarmSyncManager and is released each time this
        // activity pauses. A failing release is wrapped and dropped.
        try {
            MediaPlayer mp = AlarmSyncManager.player;
            if (mp != null) mp.release();
        } catch (Throwable e) {
            ErrorReporter.createFailure(e);
        }
        // The field is cleared even when release threw, so the static does not keep a released
        // player.
        AlarmSyncManager.player = null;
    }
}
