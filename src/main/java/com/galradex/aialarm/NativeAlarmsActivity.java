/*
 * Runs the home list of alarms and reminders. reloadAlarms reads stored entries from
 * AlarmSyncManager, drops archived ones, applies the scope filter and the sort mode, and fills
 * entries; the adapter, conflictMap and renderSummary all read that list. onCreate binds views and
 * listeners and starts background loads, and onResume reloads the list, redraws the banners and
 * registers prefsListener, which onPause unregisters. While any shown entry is snoozed,
 * refreshTask is posted on uiHandler one second ahead. onDestroy removes that task and releases
 * preview audio and billing.
 */
package com.galradex.aialarm;

import A1.A_2;
import A1.Q_2;

import O2.N_2;
import O2.i0_2;
import O2.i_2;
import O2.r_2;
import O2.s_2;
import O2.x_2;

import T5.j_2;

import U5.l;
import U5.m_2;
import U5.v_2;
import U5.w_2;

import a1.k;

import app.alarm.ui2.ActivityActions;
import app.alarm.ui2.AlarmActionListener;
import app.alarm.ui2.AlarmComparator;
import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.ItemAdapter;
import app.alarm.ui2.AlarmScope;
import app.alarm.ui2.AlarmState;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.CustomOrderCallback;
import app.alarm.ui2.DelegatingClickListener;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.EnqueueAudioLambda;
import app.alarm.ui2.MagicRecorder;
import app.alarm.ui2.MicTouchListener;
import app.alarm.ui2.NativeAlarmsComparator;
import app.alarm.ui2.NativeAlarmsTask;
import app.alarm.ui2.Persona;
import app.alarm.ui2.PreviewController;
import app.alarm.ui2.PreviewPlayer;
import app.alarm.ui2.PreviewStateStore;
import app.alarm.ui2.ScheduleType;
import app.alarm.ui2.ServiceRegistrar;
import app.alarm.ui2.SnoozePrefsListener;
import app.alarm.ui2.VolumeCrossfader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;

import app.ui.callbacks.CallbackDispatcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import effects.MagicStateUpdater;

import handlers.MagicCaptureHandler;

import i4.n_2;

import j.g_2;

import j1.H_2;
import j1.z_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import model.AlarmKind;

import org.json.JSONArray;
import org.json.JSONObject;

import resume.SyncTask;

import startup.AlarmSyncTask;

import app.alarm.audio.AudioCacheUtils;

import app.alarm.category.ActionCategories;

import app.alarm.AlarmAppHelpers;

/**
 * The view fields are set only in onCreate, after the launch-redirect check, so any method that
 * touches them assumes onCreate got past that check. onResume repeats the same check before it
 * touches views.
 */
public final class NativeAlarmsActivity extends g_2 {
    public static final int $stable = 8;

    public static final int BASE_INDEX = 0;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefresh;

    public View emptyState;

    public TextView status;

    public FloatingActionButton addBtn;

    public Button testBtn;

    public ImageButton settingsBtn;

    public ImageButton themeToggleBtn;

    public MagicRecorder magicEffect;

    public LinearLayout ringingBanner;

    public Button ringingStopBtn;

    public TextView alarmSummary;

    public TextView alarmConflictNotice;

    public LinearLayout filterAllRow;
    public LinearLayout filterAlarmsRow;
    public LinearLayout filterRemindersRow;

    public TextView tierBadge;

    public LinearLayout reliabilityBanner;

    public Button reliabilityRecheckBtn;

    public ImageButton reliabilityDismissBtn;

    /**
     * When true, onResume hides the reliability banner without reading any preference or
     * telemetry.
     */
    public boolean reliabilityHidden;

    /**
     * Sent to the editor as the is_admin extra and read in onCreate to decide whether testBtn is
     * shown.
     */
    public boolean isAdmin;

    public JSONObject pendingEntryJson;

    public long lastRefreshAt;

    public BillingManager billingManager;

    public x_2 itemTouchHelper;

    /**
     * Holds the entry the editor was last opened for, or null when it was opened to create a new
     * one; openEditor sets it before launching.
     */
    public AlarmEntry editingEntry;

    /**
     * Starts with one non-premium, unlocked persona; openEditor serialises the current list into
     * the personas_json extra.
     */
    public ArrayList<Persona> personas;

    public final Handler uiHandler;

    /**
     * Posted by reloadAlarms one second ahead while a snoozed entry is shown. Both reloadAlarms
     * and onDestroy remove it, so at most one copy is pending.
     */
    public final NativeAlarmsTask refreshTask;

    /**
     * Selects which kinds reloadAlarms keeps. ALL keeps every non-archived entry, ALARMS keeps
     * only AlarmKind.ALARM and REMINDERS keeps only AlarmKind.REMINDER.
     */
    public AlarmScope filter;

    public final LinkedHashMap entriesById;

    /**
     * The ordered list the adapter shows. reloadAlarms clears and refills it, and renderSummary
     * and the snooze tick read it.
     */
    public final ArrayList<AlarmEntry> entries;

    public final ItemAdapter adapter;

    public final SnoozePrefsListener prefsListener;

    /**
     * Typed as Object. renderSummary reads it as a Map from entry id to a Set of conflicts, and
     * reloadAlarms replaces it with buildConflictMap's result for the current entries.
     */
    public Object conflictMap;

    /**
     * Resolved through getValue in dispatchTouchEvent, which feeds it every touch event the
     * activity receives.
     */
    public final j_2 gestureDetector;

    /**
     * openEditor launches the editor intent through this object.
     */
    public final g.g_2 editorLauncher;

    /**
     * Field initialisers and this constructor run before attachBaseContext and onCreate. The
     * handler, lists and adapter therefore exist even when onCreate returns early on a redirect.
     */
    public NativeAlarmsActivity() {
        m_2.k0(new String[]{"Wake up", "Workout", "Meeting", "Medication", "Bedtime", "Custom"});
        this.personas = m_2.l0(new Persona[]{new Persona("friend", "Friend", false, false)});
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.refreshTask = new NativeAlarmsTask(this, 3);
        this.filter = AlarmScope.ALL;
        this.entriesById = new LinkedHashMap();
        this.entries = new ArrayList<AlarmEntry>();
        this.adapter = new ItemAdapter(this, 1);
        this.prefsListener = new SnoozePrefsListener(this);
        this.conflictMap = w_2.p;
        this.gestureDetector = j0.c_2.N(new ActivityActions(this, 5));
        this.editorLauncher = m(new Q_2(5), new CallbackDispatcher(4, this));
    }

    /**
     * Takes audioPaths when it is non-empty, otherwise a list built from audioPath, and passes it
     * through l.H0 together with audioPath. It keeps the items that q6.m_2.j0 does not flag,
     * passes them through l.P0 and l.M0, and returns those that name an existing file. The result
     * can be empty.
     */
    public static final ArrayList existingAudioPaths(AlarmEntry entry) {
        String first = entry.audioPath;
        ArrayList options = l.H0(!entry.audioPaths.isEmpty() ? entry.audioPaths : j0.c_2.O(first), first);

        ArrayList notBlank = new ArrayList();
        for (Object option : options) {
            if (!q6.m_2.j0((String) option)) {
                notBlank.add(option);
            }
        }
        Iterable distinct = l.M0(l.P0(notBlank));

        ArrayList result = new ArrayList();
        for (Object path : distinct) {
            // File.isFile is false both for missing paths and for directories, so only regular
            // files that exist now survive.
            if (new File((String) path).isFile()) {
                result.add(path);
            }
        }
        return result;
    }

    /**
     * Needs exactly two parts around ':', and each part must yield a non-null Integer from
     * q6.l.g0. Otherwise the method returns Integer.MAX_VALUE as a marker. With parts 7 and 30 the
     * result is 7*60+30 = 450. No range check is made on h or m.
     */
    public static int parseHhmmToMinutes(String hhmm) {
        List parts = q6.e_2.A0(hhmm, new String[]{":"});
        if (parts.size() != 2) {
            return Integer.MAX_VALUE;
        }
        Integer hh = q6.l.g0((String) parts.get(0));
        if (hh == null) {
            return Integer.MAX_VALUE;
        }
        int h = hh;
        Integer mm = q6.l.g0((String) parts.get(1));
        if (mm == null) {
            return Integer.MAX_VALUE;
        }
        int m = mm;
        return h * 60 + m;
    }

    /**
     * Redraws the summary line and the conflict notice from entries, conflictMap and the current
     * time. It gives correct counts only after reloadAlarms has refreshed both of these. When no
     * entry is armed or snoozed, both views are hidden.
     */
    public final void renderSummary() {
        long nowMs = System.currentTimeMillis();
        ArrayList armedOrSnoozed = new ArrayList();
        for (AlarmEntry entry : this.entries) {
            AlarmState state = this.computeAlarmState(entry, nowMs);
            if (state == AlarmState.ARMED || state == AlarmState.SNOOZED) {
                armedOrSnoozed.add(entry);
            }
        }
        ArrayList createdConflicts = new ArrayList();
        for (Object object : armedOrSnoozed) {
            AlarmEntry alarm = (AlarmEntry) object;
            // An entry counts as conflicted only when its id maps to a non-empty set. A missing
            // key and an empty set are treated the same.
            Set conflicts = (Set) ((Map) this.conflictMap).get(alarm.id);
            if (conflicts != null && !conflicts.isEmpty()) {
                createdConflicts.add(alarm);
            }
        }
        // Active alarms are the armed or snoozed ones without a conflict.
        Iterable conflictSet = (Iterable) l.Q0(createdConflicts);
        Collection excluded;
        if (conflictSet instanceof Collection) {
            excluded = (Collection) conflictSet;
        } else {
            excluded = l.M0(conflictSet);
        }
        List active;
        // With no conflicts the whole armed-or-snoozed list is active. Otherwise each entry is
        // kept only when it is absent from the excluded collection.
        if (excluded.isEmpty()) {
            active = l.M0(armedOrSnoozed);
        } else {
            ArrayList remaining = new ArrayList();
            for (Object object : armedOrSnoozed) {
                if (!excluded.contains(object)) {
                    remaining.add(object);
                }
            }
            active = remaining;
        }
        // Both views are hidden only when nothing is active and nothing conflicts. Otherwise the
        // two blocks below decide each view separately.
        if (active.isEmpty() && createdConflicts.isEmpty()) {
            this.alarmSummary.setVisibility(View.GONE);
            this.alarmConflictNotice.setVisibility(View.GONE);
            return;
        }
        if (!active.isEmpty()) {
            // A linear scan for the active entry that fires soonest. Only a strictly smaller value
            // replaces the current pick, so ties keep the earlier entry. For triggers at 9:00,
            // 7:30 and 7:30, the first 7:30 entry wins. Entries without a known trigger count as
            // Long.MAX_VALUE.
            Iterator iterator = active.iterator();
            Object nextEntry;
            if (!iterator.hasNext()) {
                nextEntry = null;
            } else {
                nextEntry = iterator.next();
                if (iterator.hasNext()) {
                    AlarmEntry first = (AlarmEntry) nextEntry;
                    long minValue = this.nextTriggerMillis(first, this.computeAlarmState(first, nowMs));
                    do {
                        Object candidate = iterator.next();
                        AlarmEntry it = (AlarmEntry) candidate;
                        long value = this.nextTriggerMillis(it, this.computeAlarmState(it, nowMs));
                        if (minValue > value) {
                            nextEntry = candidate;
                            minValue = value;
                        }
                    } while (iterator.hasNext());
                }
            }
            AlarmEntry next = (AlarmEntry) nextEntry;
            AlarmState countdownState;
            if (next != null) {
                countdownState = this.computeAlarmState(next, nowMs);
            } else {
                countdownState = null;
            }
            String formatted;
            String countdown;
            // When formatCountdown returns null, for example because the trigger is not in the
            // future, countdown stays null and the plain plural string below is used.
            if (next != null && countdownState != null
                    && (formatted = this.formatCountdown(next, countdownState, nowMs)) != null) {
                countdown = q6.e_2.y0(formatted, "\u00b7 ");
            } else {
                countdown = null;
            }
            // active.size() is both the quantity that picks the plural form and the first format
            // argument. With three active entries the plural form for 3 is chosen and 3 is shown.
            String summaryText = countdown != null
                    ? this.getResources().getQuantityString(2131755011, active.size(), Integer.valueOf(active.size()), countdown)
                    : this.getResources().getQuantityString(2131755010, active.size(), Integer.valueOf(active.size()));
            this.alarmSummary.setText(summaryText);
            this.alarmSummary.setTextColor(this.getColor(2131034241));
            this.alarmSummary.setVisibility(View.VISIBLE);
        } else {
            this.alarmSummary.setVisibility(View.GONE);
        }
        if (!createdConflicts.isEmpty()) {
            // The conflict notice follows the same plural pattern, counting the armed or snoozed
            // entries that have at least one conflict.
            this.alarmConflictNotice.setText(this.getResources().getQuantityString(2131755012, createdConflicts.size(), Integer.valueOf(createdConflicts.size())));
            this.alarmConflictNotice.setVisibility(View.VISIBLE);
            return;
        }
        this.alarmConflictNotice.setVisibility(View.GONE);
    }

    /**
     * The ribbon and the badge depend on two inputs: whether a session exists and whether all
     * three permission checks pass. Signed-out users get the first ribbon and a visible badge.
     * Signed-in users lacking any permission get the second ribbon. Signed-in users with all
     * permissions get no ribbon. For signed-in users the badge is hidden here and the background
     * task decides what follows.
     */
    public final void renderTierBadge() {
        boolean isLoggedIn = !AudioCacheUtils.isLoggedOut(this) && AudioCacheUtils.getSignedInEmail(this) != null;
        boolean isClassic = true;
        Object object = DiagLog.lock;
        // Only true or false is logged for the email, never its value.
        DiagLog.info("TierBadge", "render hasSession=" + isLoggedIn + " guest=" + AudioCacheUtils.isGuestMode(this) + " email=" + (AudioCacheUtils.getSignedInEmail(this) != null));
        // isClassic becomes false only when exact alarms, notifications and the
        // battery-optimisation exemption are all granted; missing any one keeps it true.
        if (AlarmAppHelpers.canScheduleExactAlarms(this) && AlarmAppHelpers.hasNotificationPermission(this) && AlarmAppHelpers.isIgnoringBatteryOptimizations2(this)) {
            isClassic = false;
        }
        View ribbonBg = this.findViewById(2131296858);
        if (ribbonBg != null) {
            if (!isLoggedIn) {
                ribbonBg.setBackgroundResource(2131165375);
                ribbonBg.setVisibility(View.VISIBLE);
            } else if (isClassic) {
                ribbonBg.setBackgroundResource(2131165376);
                ribbonBg.setVisibility(View.VISIBLE);
            } else {
                ribbonBg.setVisibility(View.GONE);
            }
        }
        if (isLoggedIn) {
            this.tierBadge.setVisibility(View.GONE);
            ApiClient.runInBackground("tier-badge-user", new ActivityActions(this, 2));
            return;
        }
        this.tierBadge.setVisibility(View.VISIBLE);
        String string = this.getString(2131887195);
        this.showTierBadge(2131165309, 2131035164, new ActivityActions(this, 9), string);
    }

    /**
     * Builds the editor intent. For an existing entry it adds the fields as JSON in entry_json,
     * and for a new one (null) it leaves that extra out. personas_json is attached in both cases.
     */
    public final void openEditor(AlarmEntry entry) {
        try {
            this.editingEntry = entry;
            Intent intent = new Intent(this, AlarmEditorActivity.class);
            intent.putExtra("is_admin", this.isAdmin);
            if (entry != null) {
                JSONObject entryJson = new JSONObject();
                entryJson.put("id", entry.id);
                entryJson.put("hhmm", entry.hhmm);
                entryJson.put("daysMask", entry.daysMask);
                entryJson.put("audioPath", entry.audioPath);
                entryJson.put("messageText", entry.messageText);
                entryJson.put("enabled", entry.enabled);
                entryJson.put("serverEntryId", entry.serverEntryId);
                entryJson.put("snoozeMinutes", entry.snoozeMinutes);
                entryJson.put("targetDeviceId", entry.targetDeviceId);
                entryJson.put("focus", entry.focus);
                entryJson.put("personaSlug", entry.personaSlug);
                entryJson.put("oneshotAt", entry.oneshotAt);
                entryJson.put("archived", entry.archived);
                entryJson.put("audioMode", entry.audioMode);
                entryJson.put("goalId", entry.goalId);
                entryJson.put("languageCode", entry.languageCode);
                // Nullable overrides and window bounds are written only when set, so the editor
                // sees a missing key instead of a JSON null.
                if (entry.vibrateOverride != null) {
                    entryJson.put("vibrateOverride", entry.vibrateOverride.booleanValue());
                }
                if (entry.musicMode != null) {
                    entryJson.put("musicMode", entry.musicMode);
                }
                if (entry.fadeInSecondsOverride != null) {
                    entryJson.put("fadeInSecondsOverride", entry.fadeInSecondsOverride.intValue());
                }
                // Any kind other than REMINDER is sent as "alarm".
                entryJson.put("entryKind", entry.entryKind == AlarmKind.REMINDER ? "reminder" : "alarm");
                if (entry.windowStartMinute != null) {
                    entryJson.put("windowStartMinute", entry.windowStartMinute.intValue());
                }
                if (entry.windowEndMinute != null) {
                    entryJson.put("windowEndMinute", entry.windowEndMinute.intValue());
                }
                entryJson.put("intervalMinutes", entry.intervalMinutes);
                entryJson.put("customText", entry.customText);
                entryJson.put("customTextHash", entry.customTextHash);
                intent.putExtra("entry_json", entryJson.toString());
            }

            JSONArray personasArr = new JSONArray();
            for (Persona p : this.personas) {
                personasArr.put(new JSONObject().put("slug", p.slug).put("name", p.name).put("premium", p.premium)
                        .put("locked", p.locked));
            }
            intent.putExtra("personas_json", personasArr.toString());
            this.editorLauncher.k0(intent);
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException. Rethrowing through sneakyThrow
            // passes on the original throwable without a throws clause on this method.
            throw sneakyThrow(thrown);
        }
    }

    public final void showErrorStatus(String message) {
        this.status.setTextColor(this.getColor(2131034190));
        this.status.setText(message);
    }

    public final void showInfoStatus(String message) {
        this.status.setTextColor(this.getColor(2131035169));
        this.status.setText(message);
    }

    /**
     * The order of checks decides the state. An active snooze wins even over a disabled entry.
     * DONE needs a one-shot time in the past and the entry disabled. Any other disabled entry is
     * PAUSED, and every enabled entry is ARMED, including an enabled one-shot whose time has
     * passed. Example: a disabled entry snoozed five minutes ahead is SNOOZED.
     */
    public final AlarmState computeAlarmState(AlarmEntry entry, long nowMs) {
        long snoozedUntil = AudioCacheUtils.getSnoozedUntil(this, entry.id);
        if (snoozedUntil > nowMs) {
            return AlarmState.SNOOZED;
        }
        if (entry.oneshotAt > 0L && entry.oneshotAt < nowMs && !entry.enabled) {
            return AlarmState.DONE;
        }
        if (!entry.enabled) {
            return AlarmState.PAUSED;
        }
        return AlarmState.ARMED;
    }

    /**
     * The language must be applied here, before onCreate, because the resources this activity
     * loads come from the context passed to super.attachBaseContext. Locale.setDefault also
     * changes the default locale for the whole process. When q6.m_2.j0 flags the stored value, the
     * incoming context is used unchanged.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = newBase.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
        String lang = prefs.getString("preferred_language", "");
        if (lang == null) {
            lang = "";
        }
        if (!q6.m_2.j0(lang)) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.setLocale(locale);
            newBase = newBase.createConfigurationContext(config);
        }
        super.attachBaseContext(newBase);
    }

    /**
     * The gesture detector sees every event first, and its result is ignored. Normal dispatch then
     * still runs, so child views get the same events.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        ((GestureDetector) this.gestureDetector.getValue()).onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * super.onBackPressed is not called, so back sends the whole task to the background instead of
     * finishing this activity.
     */
    @Override
    public final void onBackPressed() {
        Object object = DiagLog.lock;
        DiagLog.info("NativeAlarms", "home back-pressed: moveTaskToBack invoked");
        this.moveTaskToBack(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips setContentView, so every view field stays null for this instance.
        if (!AlarmSyncManager.isLaunchReady(this) && AlarmSyncManager.redirectIfNeeded(this, this.getIntent())) return;
        SharedPreferences prefs = AudioCacheUtils.getPrefs(this);
        boolean isLoggedIn = false;
        // The first visit to this screen marks onboarding complete. Later launches skip the write.
        if (!prefs.getBoolean("onboarding_completed", false)) {
            AudioCacheUtils.getPrefs(this).edit().putBoolean("onboarding_completed", true).apply();
        }
        this.setContentView(2131492895);
        View contentRoot = this.findViewById(android.R.id.content);
        if (contentRoot != null) {
            ServiceRegistrar listener = new ServiceRegistrar(2);
            WeakHashMap animatorMap = H_2.a;
            z_2.l(contentRoot, listener);
        }
        // Home screen restyle; a failure only skips the styling.
        try {
            TextView wordmark = (TextView) this.findViewById(2131296714);
            if (wordmark != null) {
                ActionCategories.applyTextStyle(wordmark, 144, 70, 500, 56);
                wordmark.setTextColor(wordmark.getContext().getColor(2131034243));
            }
            TextView subtitle = (TextView) this.findViewById(2131296848);
            if (subtitle != null) {
                subtitle.setTextColor(subtitle.getContext().getColor(2131034249));
            }
            TextView emptyTitle = (TextView) this.findViewById(2131296831);
            if (emptyTitle != null) {
                emptyTitle.setTextColor(emptyTitle.getContext().getColor(2131034266));
            }
        } catch (Throwable t) {
            Log.w("DramatisStyler", "Dramatis home restyle skipped: " + t.getMessage());
        }
        View view = this.findViewById(2131296846);
        this.recyclerView = (RecyclerView) view;
        View view2 = this.findViewById(2131296849);
        this.swipeRefresh = (SwipeRefreshLayout) view2;
        ((SwipeRefreshLayout) this.swipeRefresh).setEnabled(false);
        View view3 = this.findViewById(2131296832);
        this.emptyState = view3;
        View view4 = this.findViewById(2131296847);
        this.status = (TextView) view4;
        View view5 = this.findViewById(2131296830);
        this.addBtn = (FloatingActionButton) view5;
        View view6 = this.findViewById(2131296859);
        this.testBtn = (Button) view6;
        View view7 = this.findViewById(2131296857);
        this.settingsBtn = (ImageButton) view7;
        View view8 = this.findViewById(2131296860);
        this.themeToggleBtn = (ImageButton) view8;
        View view9 = this.findViewById(2131296861);
        LinearLayout bannerRow = (LinearLayout) view9;
        View view10 = this.findViewById(2131296863);
        TextView bannerText = (TextView) view10;
        View view11 = this.findViewById(2131296862);
        Button bannerButton = (Button) view11;
        View view12 = this.findViewById(2131296848);
        this.alarmSummary = (TextView) view12;
        View view13 = this.findViewById(2131296831);
        this.alarmConflictNotice = (TextView) view13;
        View view14 = this.findViewById(2131296454);
        this.tierBadge = (TextView) view14;
        View view15 = this.findViewById(2131296854);
        this.ringingBanner = (LinearLayout) view15;
        View view16 = this.findViewById(2131296855);
        this.ringingStopBtn = (Button) view16;
        View view17 = this.findViewById(2131296851);
        this.reliabilityBanner = (LinearLayout) view17;
        View view18 = this.findViewById(2131296853);
        this.reliabilityRecheckBtn = (Button) view18;
        View view19 = this.findViewById(2131296852);
        this.reliabilityDismissBtn = (ImageButton) view19;
        this.reliabilityRecheckBtn.setOnClickListener(new AlarmActionListener(this, 6));
        this.reliabilityDismissBtn.setOnClickListener(new AlarmActionListener(this, 7));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        this.recyclerView.setAdapter(this.adapter);
        LinearLayout headerFilterPill = (LinearLayout) this.findViewById(2131296845);
        this.filterAllRow = (LinearLayout) this.findViewById(2131296837);
        this.filterAlarmsRow = (LinearLayout) this.findViewById(2131296833);
        this.filterRemindersRow = (LinearLayout) this.findViewById(2131296841);
        // The three filter rows may be missing from the layout, so each is null-checked here, and
        // styleFilterRow returns early for a null row.
        if (this.filterAllRow != null) {
            this.filterAllRow.setOnClickListener(new AlarmActionListener(this, 8));
        }
        if (this.filterAlarmsRow != null) {
            this.filterAlarmsRow.setOnClickListener(new AlarmActionListener(this, 9));
        }
        if (this.filterRemindersRow != null) {
            this.filterRemindersRow.setOnClickListener(new AlarmActionListener(this, 1));
        }
        CustomOrderCallback callback = new CustomOrderCallback(this);
        x_2 helper = new x_2(callback);
        this.itemTouchHelper = helper;
        // Attach the drag-to-reorder helper to the list, detaching it from any previous one.
        RecyclerView target = this.recyclerView;
        RecyclerView current = helper.q;
        // Attaching to the list the helper already holds does nothing.
        if (current != target) {
            r_2 touchListener = helper.y;
            // The detach steps mirror the attach steps below: each listener list added to there is
            // removed from here, and helper.x and helper.w are cleared.
            if (current != null) {
                current.Z(helper);
                RecyclerView attached = helper.q;
                attached.E.remove(touchListener);
                if (attached.F == touchListener) {
                    attached.F = null;
                }
                ArrayList childListeners = helper.q.Q;
                if (childListeners != null) {
                    childListeners.remove(helper);
                }
                ArrayList recoverAnimations = helper.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    s_2 animation = (s_2) recoverAnimations.get(0);
                    animation.g.cancel();
                    RecyclerView list = helper.q;
                    i0_2 holder = animation.e;
                    helper.m.e(list, holder);
                }
                // The recovery-animation list is emptied and the velocity tracker is recycled, so
                // no drag state from the previous list carries over.
                recoverAnimations.clear();
                helper.v = null;
                VelocityTracker tracker = helper.s;
                if (tracker != null) {
                    tracker.recycle();
                    helper.s = null;
                }
                O2.w_2 gestureListener = helper.x;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    helper.x = null;
                }
                if (helper.w != null) {
                    helper.w = null;
                }
            }
            // After the helper points at the new list, it reads two dimension resources into
            // helper.f and helper.g, then adds itself to the list's listener collections, creating
            // Q when it is null.
            helper.q = target;
            Resources resources = target.getResources();
            helper.f = resources.getDimension(2131099808);
            helper.g = resources.getDimension(2131099807);
            ViewConfiguration.get(helper.q.getContext()).getScaledTouchSlop();
            helper.q.g(helper);
            helper.q.E.add(touchListener);
            RecyclerView attached = helper.q;
            if (attached.Q == null) {
                attached.Q = new ArrayList();
            }
            attached.Q.add(helper);
            helper.x = new O2.w_2(helper);
            helper.w = new n_2(helper.q.getContext(), helper.x);
        }

        N_2 rawAnimator = this.recyclerView.getItemAnimator();
        i_2 animator = rawAnimator instanceof i_2 ? (i_2) rawAnimator : null;
        if (animator != null) {
            animator.g = false;
        }

        this.settingsBtn.setOnClickListener(new AlarmActionListener(this, 2));
        // The theme icon is chosen once, from the configuration's night-mode bits. A later mode
        // change is reflected only when the activity is recreated.
        int nightModeFlags = this.getResources().getConfiguration().uiMode & 48;
        boolean isDark = nightModeFlags == 32;
        ImageView themeToggleImg = this.themeToggleBtn;
        themeToggleImg.setImageResource(isDark ? 2131165479 : 2131165478);
        this.themeToggleBtn.setOnClickListener(new AlarmActionListener(this, 3));

        this.addBtn.setOnClickListener(new AlarmActionListener(this, 4));
        View magicBtn = this.findViewById(2131296850);
        TextView magicStatus = (TextView) this.findViewById(2131296761);
        MagicStateView magicState = (MagicStateView) this.findViewById(2131296760);
        // The recorder's state listener and the state view's amplitude provider link recording and
        // animation. magicState is null-checked for the tint and the provider.
        this.magicEffect = new MagicRecorder(this);
        if (magicState != null) {
            magicState.setTint(this.getColor(2131034239));
        }
        if (magicState != null) {
            magicState.setAmplitudeProvider(new ActivityActions(this, 7));
        }
        MagicRecorder recorder = this.magicEffect;
        if (recorder != null) {
            recorder.stateListener = new MagicStateUpdater(27, magicState);
        }
        MagicCaptureHandler magicHandler = new MagicCaptureHandler(this, 5, this);
        if (magicBtn != null) {
            // The mic reacts to touch events rather than clicks, and passes the status text view
            // and the capture handler along.
            magicBtn.setOnTouchListener(new MicTouchListener(this, magicStatus, magicHandler));
        }
        this.testBtn.setOnClickListener(new AlarmActionListener(this, 5));
        this.testBtn.setVisibility(this.isAdmin ? 0 : 8);

        // Personas and alarm sync load on background threads. isLoggedIn needs both a
        // non-logged-out state and a signed-in email, and only then is "Syncing..." shown.
        ApiClient.runInBackground("native-load-personas", new ActivityActions(this, 6));
        if (!AudioCacheUtils.isLoggedOut(this) && AudioCacheUtils.getSignedInEmail(this) != null) {
            isLoggedIn = true;
        }
        if (isLoggedIn) {
            this.showInfoStatus("Syncing...");
        }
        ApiClient.runInBackground("native-alarm-sync", new AlarmSyncTask(isLoggedIn, this, 1));
        // entries is still empty at this point because reloadAlarms first runs in onResume, so
        // this call hides the summary and the conflict notice.
        this.renderSummary();
        this.updateRingingBanner();
        // The billing connection opened here is released and cleared in onDestroy.
        BillingManager manager = new BillingManager(this, new BillingCallback(this));
        manager.connect();
        this.billingManager = manager;
        View purchaseRow = this.findViewById(2131296477);
        if (purchaseRow != null) {
            purchaseRow.setVisibility(View.GONE);
        }
    }

    /**
     * Removing refreshTask stops a pending snooze tick from running on a destroyed activity.
     * Preview playback is stopped and the active preview slot is cleared before billing is
     * released.
     */
    @Override
    public final void onDestroy() {
        this.uiHandler.removeCallbacks(this.refreshTask);
        PreviewController controller = PreviewController.instance;
        MediaPlayer player = PreviewPlayer.previewPlayer;
        PreviewPlayer.stopAll();
        PreviewStateStore.activeSlot.setValue(null);
        BillingManager manager = this.billingManager;
        if (manager != null) {
            manager.release();
        }
        this.billingManager = null;
        super.onDestroy();
    }

    /**
     * prefsListener is a final field, so the instance removed here is the same one onResume
     * registers, and the pair stays balanced over repeated pause and resume cycles.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SnoozePrefsListener snoozePrefsListener = this.prefsListener;
        AudioCacheUtils.getDeviceProtectedPrefs(this).unregisterOnSharedPreferenceChangeListener(snoozePrefsListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When no alarm service is active, a leftover music-bed crossfader is cancelled and
        // cleared. A failure during cancel is caught and does not stop the resume.
        AlarmAudioService sAlarmServiceD1 = AlarmAudioService.activeService;
        if (AlarmAudioService.activeService == null) {
            VolumeCrossfader sMusicBedD1 = AlarmAudioService.activeMusicBed;
            if (sMusicBedD1 != null) {
                try {
                    sMusicBedD1.cancel();
                } catch (Throwable ignored) {
                    k6.a_2.m(ignored);
                }
            }

            AlarmAudioService.activeMusicBed = null;
        }
        // Same redirect check as onCreate, made before any view field is used.
        if (!AlarmSyncManager.isLaunchReady(this) && AlarmSyncManager.redirectIfNeeded(this, this.getIntent())) return;
        this.showInfoStatus("");
        this.reloadAlarms();

        try {
            AlarmSyncManager.refreshWidgets(this, true);
        } catch (Throwable ignored) {
            k6.a_2.m(ignored);
        }

        this.renderSummary();
        this.renderTierBadge();
        this.updateRingingBanner();
        if (this.reliabilityHidden) {
            this.reliabilityBanner.setVisibility(8);
        } else {
            SharedPreferences sharedPrefs = this.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
            boolean permPesteringOff = sharedPrefs.getBoolean("perm_pestering_off", false);
            SharedPreferences sharedPrefs2 = this.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
            boolean permModalSecond = sharedPrefs2.getBoolean("perm_modal_second", false);
            SharedPreferences sharedPrefs3 = this.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
            boolean permModalFirst = sharedPrefs3.getBoolean("perm_modal_first", false);
            // The banner can appear only when pestering is not turned off, the second modal flag
            // is not set and the first modal flag is set. Any other combination hides it.
            if (permPesteringOff || permModalSecond || !permModalFirst) {
                this.reliabilityBanner.setVisibility(8);
            } else {
                // The banner shows only when UI failures were recorded in the last 48 hours.
                SharedPreferences localPrefs = this.createDeviceProtectedStorageContext().getSharedPreferences("ai_alarm_telemetry", 0);
                String failuresJson = localPrefs.getString("ui_failures_json", null);
                JSONArray failuresArray;
                if (failuresJson == null) {
                    failuresArray = new JSONArray();
                } else {
                    Object parsed;
                    try {
                        parsed = new JSONArray(failuresJson);
                    } catch (Throwable t) {
                        parsed = k6.a_2.m(t);
                    }
                    JSONArray fallbackValue = new JSONArray();
                    // A stored string that fails to parse is replaced by an empty array, so bad
                    // telemetry hides the banner instead of throwing.
                    failuresArray = (JSONArray) (parsed instanceof kotlin.Result.Failure ? fallbackValue : parsed);
                }
                JSONArray failures = failuresArray;
                // The cutoff is 48 × 60 × 60 × 1000 = 172,800,000 ms before now.
                long cutoff = System.currentTimeMillis() - 48L * 60L * 60L * 1000L;
                int recentNumber = 0;
                int length = failures.length();
                for (int i = 0; i < length; i++) {
                    JSONObject entry = failures.optJSONObject(i);
                    // optLong returns 0 for a missing ts, and a null item also counts as 0. Such
                    // items fall before the cutoff and are not counted.
                    if ((entry != null ? entry.optLong("ts") : 0L) >= cutoff) {
                        recentNumber++;
                    }
                }
                if (recentNumber == 0) {
                    this.reliabilityBanner.setVisibility(8);
                } else {
                    this.reliabilityBanner.setVisibility(0);
                    SharedPreferences sharedPrefs4 = this.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
                    // The time is written on every resume that shows the banner, so it holds the
                    // latest showing.
                    sharedPrefs4.edit().putLong("reliability_nudge_shown_at", System.currentTimeMillis()).apply();
                }
            }
        }
        SnoozePrefsListener snoozePrefsListener = this.prefsListener;
        AudioCacheUtils.getDeviceProtectedPrefs(this).registerOnSharedPreferenceChangeListener(snoozePrefsListener);

        SharedPreferences sharedPrefs5 = this.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
        long lastSidRemoteId = sharedPrefs5.getLong("last_user_id", 0L);
        // Only with a stored user id above zero does the method look for entries that were never
        // synced. The loop stops at the first entry that has no server id and is not archived, and
        // starts one background reconcile. If no such entry exists, the return inside the loop
        // simply ends onResume.
        if (lastSidRemoteId > 0L) {
            List localPending = AlarmSyncManager.loadAlarms(this);
            if (!localPending.isEmpty()) {
                Iterator iterator = localPending.iterator();
                AlarmEntry e;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    e = (AlarmEntry) iterator.next();
                } while (e.serverEntryId != 0L || e.archived);
                Object object = DiagLog.lock;
                DiagLog.info("NativeAlarms", "onResume: signed-in user has local-only entries, kicking syncForUser");
                ApiClient.runInBackground("resume-reconcile", new SyncTask(3, lastSidRemoteId, this));
            }
        }
    }

    /**
     * Every call resets visibility, text, background, text colour and click listener, so a later
     * call fully replaces an earlier badge.
     */
    public final void showTierBadge(int bgRes, int textColorRes, h6.a_2 onClick, String text) {
        this.tierBadge.setVisibility(0);
        this.tierBadge.setText(text);
        this.tierBadge.setBackgroundResource(bgRes);
        this.tierBadge.setTextColor(this.getColor(textColorRes));
        this.tierBadge.setOnClickListener(new DelegatingClickListener(onClick, 0));
    }

    /**
     * Reads the ringing flag from device-protected preferences. The stop listener is set again
     * each time the banner is shown.
     */
    public final void updateRingingBanner() {
        boolean ringing = AudioCacheUtils.getDeviceProtectedPrefs(this).getBoolean("is_alarm_ringing", false);
        if (ringing) {
            this.ringingBanner.setVisibility(0);
            this.ringingStopBtn.setOnClickListener(new AlarmActionListener(this, 0));
        } else {
            this.ringingBanner.setVisibility(8);
        }
    }

    /**
     * Branches on the state's ordinal. Ordinal 0 uses nextFireFromNow, ordinal 1 uses the stored
     * snooze end, and any other ordinal returns null. The method also returns null when the chosen
     * time is missing or not after nowMs, which renderSummary reads as having no countdown.
     */
    public final String formatCountdown(AlarmEntry entry, AlarmState state, long nowMs) {
        int ordinal = state.ordinal();
        long nextTrigger;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return null;
            }
            long snoozeUntil = AudioCacheUtils.getSnoozedUntil(this, entry.id);
            if (snoozeUntil <= nowMs) {
                return null;
            }
            nextTrigger = snoozeUntil;
        } else {
            Long scheduled = AlarmSyncManager.nextFireFromNow(entry);
            if (scheduled == null) {
                return null;
            }
            if (scheduled.longValue() <= nowMs) {
                return null;
            }
            nextTrigger = scheduled;
        }
        // Division truncates, so a remaining time of 59.9 s gives 59.
        long seconds = (nextTrigger - nowMs) / 1000L;
        if (seconds < 0L) {
            seconds = 0L;
        }

        // The snoozed form shows minutes and seconds: 125 s gives 2 and 5, and 45 s uses the
        // seconds-only string. The other form drops seconds and shows hours and minutes: 3,725 s
        // is 62 minutes, so 1 and 2. Under 60 s it shows 0 minutes.
        switch (state) {
            case SNOOZED: {
                long minutes = seconds / 60L;
                long secs = seconds % 60L;
                if (minutes > 0L) {
                    return this.getString(2131886209, Long.valueOf(minutes), Long.valueOf(secs));
                }
                return this.getString(2131886211, Long.valueOf(secs));
            }
            default: {
                long totalMinutes = seconds / 60L;
                long hours = totalMinutes / 60L;
                long mins = totalMinutes % 60L;
                if (hours > 0L) {
                    return this.getString(2131886208, Long.valueOf(hours), Long.valueOf(mins));
                }
                return this.getString(2131886210, Long.valueOf(mins));
            }
        }
    }

    /**
     * Gives the sort key for renderSummary's earliest-trigger scan. Entries without a known time
     * return Long.MAX_VALUE, so they lose to any real time. Unlike formatCountdown, a positive
     * snooze end counts here even when it is already in the past. Ordinals above 3 throw.
     */
    public final long nextTriggerMillis(AlarmEntry entry, AlarmState state) {
        switch (state.ordinal()) {
            case 0: {
                Long value = AlarmSyncManager.nextFireFromNow(entry);
                if (value != null) {
                    return value;
                }
                break;
            }
            case 1: {
                long snoozeUntil = AudioCacheUtils.getSnoozedUntil(this, entry.id);
                if (snoozeUntil > 0L) {
                    return snoozeUntil;
                }
                break;
            }
            case 2:
            case 3:
                break;
            default:
                throw new A_2(0);
        }
        return Long.MAX_VALUE;
    }

    /**
     * An input flagged by q6.m_2.j0 shows an error and opens nothing. Otherwise only the encoded
     * path and query are copied into web_path; scheme, host and fragment are never copied, so
     * MainActivity receives a path relative to its own site.
     */
    public final void openWebPath(String rawUrl) {
        if (q6.m_2.j0(rawUrl)) {
            showErrorStatus("No bake report yet");
            return;
        }

        Uri uri = Uri.parse(rawUrl);
        StringBuilder path = new StringBuilder();
        String value = uri.getEncodedPath();
        String pathPart = "/";
        // The encoded path is used only when it passes q6.m_2.o0 with "/". Otherwise the root path
        // "/" is sent.
        if (value != null && q6.m_2.o0(value, "/")) {
            pathPart = value;
        }
        path.append(pathPart);
        String query = uri.getEncodedQuery();
        if (query != null && !q6.m_2.j0(query)) {
            path.append("?").append(query);
        }

        String safePath = path.toString();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("web_path", safePath);
        this.startActivity(intent);
    }

    /**
     * Does nothing for a null row. The icon is taken as the first child of the row's first child,
     * and only when that child is an ImageView. The label, count, icon tint and stripe all follow
     * isActive. reloadAlarms compares a different scope for each row, so at most one row is styled
     * active per reload.
     */
    public final void styleFilterRow(LinearLayout selected, int labelTvId, int countTvId, int stripeViewId, int count, boolean isActive) {
        if (selected == null) return;
        TextView labelTv = (TextView) selected.findViewById(labelTvId);
        TextView countTv = (TextView) selected.findViewById(countTvId);
        View stripe = selected.findViewById(stripeViewId);
        View firstChild = selected.getChildAt(0);
        ViewGroup firstGroup = firstChild instanceof ViewGroup ? (ViewGroup) firstChild : null;
        View iconCandidate = firstGroup != null ? firstGroup.getChildAt(0) : null;
        ImageView iconView = iconCandidate instanceof ImageView ? (ImageView) iconCandidate : null;

        int activeColor = isActive ? 2131034243 : 2131034249;
        ColorStateList tint = k.a(this.getResources(), activeColor, this.getTheme());

        labelTv.setTextColor(this.getColor(activeColor));
        countTv.setText(String.valueOf(count));
        countTv.setTextColor(this.getColor(activeColor));

        if (iconView != null) {
            iconView.setImageTintList(tint);
        }
        stripe.setBackgroundResource(isActive ? 2131034240 : android.R.color.transparent);
    }

    /**
     * A status line appears only when useDedicatedBalloons is true. It uses the single-sample text
     * when variantCount is exactly 1, and the general text for null or any other count. The work
     * itself runs on a background thread with all arguments passed on.
     */
    public final void regenerateAudio(AlarmEntry entry, Integer variantCount, boolean useDedicatedBalloons, boolean previewAfterToast, long balloonRequestId) {
        if (useDedicatedBalloons) {
            this.showInfoStatus(variantCount == null || variantCount.intValue() != 1 ? "Generating audio..." : "Generating one audio sample...");
        }

        EnqueueAudioLambda callback = new EnqueueAudioLambda(this, entry, variantCount, balloonRequestId, useDedicatedBalloons, previewAfterToast);
        ApiClient.runInBackground("native-regenerate-audio", callback);
    }

    /** Plays a reminder's spoken clip, fetching it first when it is not cached; the row's button waits meanwhile. */
    public final void previewReminder(AlarmEntry entry, String lang, app.alarm.ui2.NativeAlarmViewHolder holder) {
        // The row's delete button stays disabled while the clip is fetched, and is enabled again
        // on the UI thread whether or not a clip was found.
        holder.deleteButton.setEnabled(false);
        ApiClient.runInBackground("native-reminder-preview", (Runnable) () -> {
            String path = null;
            try {
                // A failed fetch is logged and leaves the path null, so nothing is played.
                path = AlarmSyncManager.warmAudio(this, entry.personaSlug, lang, AudioCacheUtils.reminderSpeech(this, entry.customText), false);
            } catch (Throwable t) {
                DiagLog.warn("NativeAlarms", "reminder preview failed: " + t.getMessage(), null);
            }
            String clip = path;
            runOnUiThread(() -> {
                holder.deleteButton.setEnabled(true);
                if (clip == null) return;
                // The previous preview is stopped before a new player replaces it, so only one
                // clip plays through PreviewPlayer at a time. MediaPlayer.create returns null when
                // it cannot open the file, hence the check before start.
                PreviewPlayer.stopAll();
                PreviewPlayer.previewPlayer = MediaPlayer.create(this, Uri.fromFile(new File(clip)));
                if (PreviewPlayer.previewPlayer != null) PreviewPlayer.previewPlayer.start();
            });
        });
    }

    /** The card's switch: the entry flips on or off, is saved and armed or disarmed, and the list redraws. */
    public final void toggleAlarm(AlarmEntry entry) {
        // Every bit but 32 (enabled) keeps the entry's own value.
        AlarmEntry saved = app.alarm.ui2.AlarmScheduler.saveAndArm(this, AlarmEntry.copy$default(entry, 0, null, 0, null, null,
                !entry.enabled, 0L, 0, null, null, null, 0L, false, null, null, null, null, null, null, null, null, null,
                0, null, null, 134217695));
        // Only entries that already have a server id are pushed to the server; local-only entries
        // are just saved. reloadAlarms then rebuilds the list from storage so the card reflects
        // the saved state.
        if (saved.serverEntryId > 0L) {
            AlarmSyncManager.syncEntry(this, saved);
        }
        reloadAlarms();
    }

    /**
     * Rebuilds entries from storage in four steps: drop archived entries, count each kind, filter
     * by scope, then order them. It then refreshes conflictMap, the empty state, the summary and
     * the snooze tick. Any change to these steps must keep conflictMap updated before
     * renderSummary runs.
     */
    public final void reloadAlarms() {
        this.entries.clear();
        long nowMs = System.currentTimeMillis();

        List rawList = AlarmSyncManager.loadAlarms(this);
        List visible = new ArrayList();
        for (Object object : rawList) {
            if (!((AlarmEntry) object).archived) {
                visible.add(object);
            }
        }
        AlarmKind alarmKind = AlarmKind.ALARM;
        int alarmCount = 0;
        if (!visible.isEmpty()) {
            for (Object object : visible) {
                // The counts are taken over all non-archived entries before the scope filter, so
                // each filter row shows its full total whatever scope is selected. The < 0 test is
                // reached only if a counter overflows.
                if (((AlarmEntry) object).entryKind == alarmKind && ++alarmCount < 0) {
                    m_2.m0();
                    throw null;
                }
            }
        }
        AlarmKind reminderKind = AlarmKind.REMINDER;
        int reminderCount = 0;
        if (!visible.isEmpty()) {
            for (Object object : visible) {
                if (((AlarmEntry) object).entryKind == reminderKind && ++reminderCount < 0) {
                    m_2.m0();
                    throw null;
                }
            }
        }
        LinearLayout allRow = this.filterAllRow;
        if (allRow != null) {
            allRow.findViewById(2131296839);
        }
        // The ALL row's count is the size of the whole non-archived list.
        styleFilterRow(allRow, 2131296839, 2131296838, 2131296840, visible.size(), this.filter == AlarmScope.ALL);
        LinearLayout alarmsRow = this.filterAlarmsRow;
        if (alarmsRow != null) {
            alarmsRow.findViewById(2131296835);
        }
        styleFilterRow(alarmsRow, 2131296835, 2131296834, 2131296836, alarmCount, this.filter == AlarmScope.ALARMS);
        LinearLayout remindersRow = this.filterRemindersRow;
        if (remindersRow != null) {
            remindersRow.findViewById(2131296843);
        }
        styleFilterRow(remindersRow, 2131296843, 2131296842, 2131296844, reminderCount, this.filter == AlarmScope.REMINDERS);

        // Ordinal 0 keeps everything, ordinal 1 keeps alarms and ordinal 2 keeps reminders. Any
        // other ordinal throws.
        int scopeOrdinal = this.filter.ordinal();
        if (scopeOrdinal != 0) {
            ArrayList filtered;
            if (scopeOrdinal != 1) {
                if (scopeOrdinal != 2) {
                    throw new A_2(0);
                }
                filtered = new ArrayList();
                for (Object object : visible) {
                    if (((AlarmEntry) object).entryKind == reminderKind) {
                        filtered.add(object);
                    }
                }
            } else {
                filtered = new ArrayList();
                for (Object object : visible) {
                    if (((AlarmEntry) object).entryKind == alarmKind) {
                        filtered.add(object);
                    }
                }
            }
            visible = filtered;
        }

        ScheduleType sortMode = AudioCacheUtils.getAlarmSortMode(this);
        boolean popToTop = AudioCacheUtils.getPrefs(this).getBoolean("alarm_snooze_pop_top", false);
        List orderIds = v_2.p;
        AlarmState snoozed = AlarmState.SNOOZED;
        T5.g_2 snoozedPair;
        // With snoozed-first ordering on, snoozed entries are split off and later sorted on their
        // own. Without it, v_2.p takes the snoozed slot of the pair.
        if (popToTop) {
            ArrayList snoozedFirst = new ArrayList();
            for (Object object : visible) {
                if (this.computeAlarmState((AlarmEntry) object, nowMs) == snoozed) {
                    snoozedFirst.add(object);
                }
            }
            ArrayList notSnoozed = new ArrayList();
            for (Object object : visible) {
                if (this.computeAlarmState((AlarmEntry) object, nowMs) != snoozed) {
                    notSnoozed.add(object);
                }
            }
            snoozedPair = new T5.g_2(snoozedFirst, notSnoozed);
        } else {
            snoozedPair = new T5.g_2(orderIds, visible);
        }
        List snoozedList = (List) snoozedPair.p;
        List rest = (List) snoozedPair.q;

        List sorted;
        // Sort mode 0 and sort mode 1 use NativeAlarmsComparator with opposite mode arguments, and
        // mode 2 uses the saved custom order. Any other mode throws.
        switch (sortMode.ordinal()) {
            case 0:
                sorted = l.J0(rest, new NativeAlarmsComparator(this, nowMs, 1));
                break;
            case 1:
                sorted = l.J0(rest, new NativeAlarmsComparator(this, nowMs, 0));
                break;
            case 2: {
                // Custom order: ids saved as a comma-separated list, unknown entries follow.
                SharedPreferences sharedPreferences = this.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
                String customOrderText = "";
                String stored = sharedPreferences.getString("alarm_custom_order", "");
                if (stored != null) {
                    customOrderText = stored;
                }
                // orderIds is replaced only when the stored text passes the check. Parts that
                // yield no Integer are skipped.
                if (!q6.m_2.j0(customOrderText)) {
                    Iterable parts = q6.e_2.B0(customOrderText, new char[]{','});
                    ArrayList parsedIds = new ArrayList();
                    orderIds = parsedIds;
                    for (String part : (Iterable<String>) parts) {
                        Integer id = q6.l.g0(q6.e_2.J0(part).toString());
                        if (id != null) {
                            parsedIds.add(id);
                        }
                    }
                }
                int capacity = U5.z_2.l0(U5.n_2.o0(rest));
                // The map gets an initial capacity of at least 16.
                int mapCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap byId = new LinkedHashMap(mapCapacity);
                for (Object object : rest) {
                    byId.put(((AlarmEntry) object).id, object);
                }
                Set seenIds = new LinkedHashSet();
                ArrayList customOrdered = new ArrayList();
                sorted = customOrdered;
                // Ids that match no entry are skipped, and seenIds lets only the first copy of a
                // repeated id through. If the parsed ids are 5, 2, 5 and the entries are 2, 5 and
                // 9, the order is 5, then 2, then 9 among the remaining entries sorted by
                // AlarmComparator(1).
                for (Number number : (List<Number>) orderIds) {
                    int id = number.intValue();
                    AlarmEntry alarm = (AlarmEntry) byId.get(id);
                    if (alarm == null || !seenIds.add(id)) {
                        continue;
                    }
                    customOrdered.add(alarm);
                }
                ArrayList remaining = new ArrayList();
                for (Object object : rest) {
                    if (!seenIds.contains(((AlarmEntry) object).id)) {
                        remaining.add(object);
                    }
                }
                customOrdered.addAll(l.J0(remaining, new AlarmComparator(1)));
                break;
            }
            default:
                throw new A_2(0);
        }
        // Snoozed entries, when there are any, are sorted with the same comparator mode as sort
        // mode 0 and placed before the sorted rest.
        this.entries.addAll(!snoozedList.isEmpty() ? l.G0(l.J0(snoozedList, new NativeAlarmsComparator(this, nowMs, 1)), sorted) : sorted);
        // The conflict map is built from the scoped and sorted list, so renderSummary sees
        // conflicts only among the entries currently shown.
        this.conflictMap = AudioCacheUtils.buildConflictMap(this.entries);
        if (this.entries.isEmpty()) {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyState.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyState.setVisibility(View.GONE);
            this.adapter.a.b();
        }

        this.renderSummary();
        Handler handler = this.uiHandler;
        NativeAlarmsTask task = this.refreshTask;
        // Any pending tick is removed before deciding whether to post a new one, so ticks never
        // pile up.
        handler.removeCallbacks(task);
        // Tick every second while any entry is snoozed.
        long checkMs = System.currentTimeMillis();
        // The loop returns as soon as it runs out of entries without finding a snoozed one. Only a
        // snoozed entry exits the loop and posts the task once, one second ahead. An empty list
        // posts nothing.
        if (!this.entries.isEmpty()) {
            Iterator iterator = this.entries.iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
            } while (this.computeAlarmState((AlarmEntry) iterator.next(), checkMs) != snoozed);
            handler.postDelayed(task, 1000L);
        }
    }

    /**
     * At the call site T is inferred as an unchecked exception, and the cast is erased at runtime.
     * The original throwable is therefore thrown unchanged without being declared. The method
     * never returns normally; its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
