/*
 * d runs one of three background jobs chosen by action and returns T5.m_2.a in each case. Action 0
 * posts a trial_start request; on an ok response it applies the body and runs AuthRouteTask, and
 * otherwise it builds an error message for BackgroundTask. Action 1 re-warms speech for active
 * reminders, and warms the acknowledgement phrase once per persona and language pair. Any other
 * action refreshes AlarmSyncManager.counterLock. UI follow-ups happen only when the context is an
 * Activity.
 */
package app.entitlement;

import app.alarm.async.Format;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.galradex.aialarm.SettingsVoiceLanguageActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import app.alarm.ui2.AlarmEntry;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.DiagLog;
import api.ApiClient;
import model.AlarmKind;
import app.alarm.audio.AudioCacheUtils;

public final class UpsellTask extends i6.i_2 implements h6.a_2 {

    public final Context context;

    public final int action;

    public UpsellTask(Context context, int i) {
        super(0);
        this.action = i;
        this.context = context;
    }

    /**
     * Always selects action 1; the activity argument is not stored, only context is.
     */
    public UpsellTask(SettingsVoiceLanguageActivity activity, Context context) {
        super(0);
        this.action = 1;
        this.context = context;
    }

    @Override
    public final Object d() {
        Object a;
        switch (this.action) {
            case 0:
                Object m;
                Context context = this.context;
                try {
                    m = ApiClient.post(context, "trial_start", new JSONObject());
                } catch (Throwable th) {
                    // A throw is captured as the failure value, so z2 below is true and the later
                    // casts yield null instead of throwing.
                    m = k6.a_2.m(th);
                }
                boolean z2 = m instanceof kotlin.Result.Failure;
                JSONObject jSONObject = (JSONObject) (z2 ? null : m);
                // Success needs a non-null body whose ok field is true; optBoolean treats a
                // missing ok key as false.
                if (jSONObject != null && jSONObject.optBoolean("ok")) {
                    JSONObject jSONObject2 = (JSONObject) (z2 ? null : m);
                    if (jSONObject2 != null) {
                        ApiClient.applyResponse(context, jSONObject2);
                    }
                    Object obj2 = DiagLog.lock;
                    DiagLog.info("TierUpsell", "trial_start ok");
                    // Only an Activity offers runOnUiThread, so with any other context the result
                    // is logged but nothing is shown.
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new AuthRouteTask(context, 0));
                    }
                    return T5.m_2.a;
                }
                // The message is taken first from the thrown exception, then from the body's error
                // field, then Unknown error. A body of {ok:false} with no error key gives an empty
                // string, because optString returns "" for a missing key. Unknown error therefore
                // appears only when the call threw with a null message or returned null.
                String str = null;
                Throwable a2 = T5.i_2.a(m);
                if (a2 != null) {
                    str = a2.getMessage();
                }
                if (str == null) {
                    JSONObject jSONObject3 = (JSONObject) (z2 ? null : m);
                    if (jSONObject3 != null) {
                        str = jSONObject3.optString("error");
                    }
                }
                if (str == null) {
                    str = "Unknown error";
                }
                Object obj3 = DiagLog.lock;
                DiagLog.warn("TierUpsell", "trial_start failed: ".concat(str), null);
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new BackgroundTask(context, 0, str));
                }
                return T5.m_2.a;
            case 1:
                Object n;
                Context context2 = this.context;
                try {
                    i6.h.b(context2);
                    Iterable<AlarmEntry> alarms = AlarmSyncManager.loadAlarms(context2);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj5 : alarms) {
                        AlarmEntry alarmEntry = (AlarmEntry) obj5;
                        // Only REMINDER entries that are not archived are kept; other kinds and
                        // archived reminders are never re-warmed.
                        if (alarmEntry.entryKind == AlarmKind.REMINDER && !alarmEntry.archived) {
                            arrayList.add(obj5);
                        }
                    }
                    n = arrayList;
                } catch (Throwable th2) {
                    n = k6.a_2.m(th2);
                }
                if (n instanceof kotlin.Result.Failure) {
                    // A failed load is replaced by U5.v_2.p rather than rethrown.
                    n = U5.v_2.p;
                }
                List<AlarmEntry> reminders = (List) n;
                i6.h.d(context2, "$appCtx");
                SharedPreferences sharedPreferences = context2.getSharedPreferences("ai_alarm_prefs", 0);
                i6.h.d(sharedPreferences, "getSharedPreferences(...)");
                // The __unset__ sentinel separates a missing key from a stored value. The string
                // resource replaces only a missing key, so a stored empty string is kept as it is.
                String string = sharedPreferences.getString("reminder_ack_v1", "__unset__");
                if (string == null) {
                    string = "__unset__";
                }
                if (string.equals("__unset__")) {
                    string = context2.getString(2131886869);
                    i6.h.d(string, "getString(...)");
                }
                String trim = q6.e_2.J0(string).toString();
                HashSet hashSet = new HashSet();
                for (AlarmEntry alarmEntry2 : reminders) {
                    String str2 = alarmEntry2.personaSlug;
                    // The persona falls back to friend, and the language falls back to the
                    // preferred language and then to en, whenever q6.m_2.j0 is true for the value.
                    if (q6.m_2.j0(str2)) {
                        str2 = "friend";
                    }
                    String str3 = alarmEntry2.languageCode;
                    if (q6.m_2.j0(str3)) {
                        str3 = AudioCacheUtils.getPreferredLanguage(context2);
                    }
                    if (q6.m_2.j0(str3)) {
                        str3 = "en";
                    }
                    try {
                        n = AlarmSyncManager.warmAudio(context2, str2, str3, AudioCacheUtils.reminderSpeech(context2, alarmEntry2.customText), false);
                    } catch (Throwable th3) {
                        n = k6.a_2.m(th3);
                    }
                    // A failure for one reminder is only logged, so the loop goes on to the
                    // remaining reminders.
                    Throwable a3 = T5.i_2.a(n);
                    if (a3 != null) {
                        Object obj7 = DiagLog.lock;
                        String message = a3.getMessage();
                        DiagLog.warn("ReminderRebake", "reminder " + alarmEntry2.id + ": " + message, null);
                    }
                    // The persona|language key warms the acknowledgement phrase once per pair. Two
                    // reminders with friend and en both give friend|en, so the second skips the
                    // phrase but still warms its own speech.
                    if (!q6.m_2.j0(trim) && hashSet.add(str2 + '|' + str3)) {
                        try {
                            a = AlarmSyncManager.warmAudio(context2, str2, str3, trim, false);
                        } catch (Throwable th4) {
                            a = k6.a_2.m(th4);
                        }
                        Throwable a4 = T5.i_2.a(a);
                        if (a4 != null) {
                            Object obj9 = DiagLog.lock;
                            String message2 = a4.getMessage();
                            DiagLog.warn("ReminderRebake", Format.concat("ack ", str2, "/", str3, ": ").append(message2).toString(), null);
                        }
                    }
                }
                Object obj10 = DiagLog.lock;
                // The count is of reminders attempted, including those whose warm-up failed.
                DiagLog.info("ReminderRebake", "warmed " + reminders.size() + " reminders after voice change");
                return T5.m_2.a;
            default:
                Context context3 = this.context;
                try {
                    AlarmSyncManager.counterLock.refresh(context3);
                } catch (Throwable th5) {
                    // Any throwable from refresh is discarded, so this branch returns normally.
                    k6.a_2.m(th5);
                }
                return T5.m_2.a;
        }
    }
}
