/*
 * Runs one of several activity actions chosen by the index fixed at construction. d() switches on
 * that index to open a screen, fetch the signed-in profile, the persona list or the latest bake
 * report from the API, build a swipe detector, or read the recorder amplitude. Each network branch
 * folds its outcome into one value and treats a Result.Failure as the failed case. UI changes are
 * posted through runOnUiThread so they run on the main thread whatever thread calls d(). Most
 * branches return Unit, but index 5 returns a GestureDetector and index 7 a number.
 */
package app.alarm.ui2;

import app.alarm.error.ErrorReporter;
import api.ApiClient;
import app.alarm.prefs.Prefs;
import app.alarm.util.StringUtils;
import app.alarm.util.StringUtils2;

import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.NativeSettingsActivity;
import com.galradex.aialarm.SettingsBillingActivity;
import com.galradex.aialarm.SignInActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.GestureDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.Unit;

public final class ActivityActions extends i6.i_2 implements h6.a_2 {
    /**
     * Selects the branch of d(). Values 0 to 8 have their own branches, and any other value opens
     * sign-in.
     */
    public final int index;
    public final NativeAlarmsActivity activity;

    public ActivityActions(NativeAlarmsActivity nativeAlarmsActivity, int index) {
        super(0);
        this.index = index;
        this.activity = nativeAlarmsActivity;
    }

    @Override
    public final Object d() {
        Object result;
        switch (this.index) {
            // Indexes 0 and 1 do the same thing: open the billing settings screen.
            case 0:
                NativeAlarmsActivity nativeAlarmsActivity = this.activity;
                nativeAlarmsActivity.startActivity(new Intent(nativeAlarmsActivity, SettingsBillingActivity.class));
                return Unit.INSTANCE;
            case 1:
                NativeAlarmsActivity nativeAlarmsActivity2 = this.activity;
                nativeAlarmsActivity2.startActivity(new Intent(nativeAlarmsActivity2, SettingsBillingActivity.class));
                return Unit.INSTANCE;
            case 2:
                // Any throwable from the profile call becomes the result instead of escaping, so
                // the code below runs on success and failure alike.
                try {
                    result = ApiClient.get(this.activity, "me");
                } catch (Throwable th) {
                    result = ErrorReporter.report(th);
                }
                String message = null;
                // A failure maps to null, which is how the branches below tell an error from a
                // profile.
                JSONObject me = (JSONObject) (result instanceof Result.Failure ? null : result);
                if (me == null) {
                    Throwable error = core.Result.exceptionOrNull(result);
                    if (error != null) {
                        message = error.getMessage();
                    }
                    // Locale.ROOT keeps the lowercasing independent of the device language, so the
                    // phrase checks behave the same on every locale. A missing message matches
                    // neither phrase.
                    String lowerMessage = (message == null ? "" : message).toLowerCase(Locale.ROOT);
                    // Only an authentication-looking error signs the user out locally. Any other
                    // failure leaves the stored email and the login state untouched.
                    if (StringUtils.contains(lowerMessage, "not signed in", false) || StringUtils.contains(lowerMessage, "authentication", false)) {
                        Object diagLog = DiagLog.INSTANCE;
                        DiagLog.info("TierBadge", "/me said 401 \u2014 clearing stale Prefs.email");
                        Prefs.clearEmail(this.activity);
                        Prefs.setLoggedOut(this.activity, true);
                        this.activity.runOnUiThread(new NativeAlarmsTask(this.activity, 4));
                    }
                } else {
                    // On success the profile is saved first, and then task 5 is posted.
                    ApiClient.saveProfile(this.activity, me);
                    this.activity.runOnUiThread(new NativeAlarmsTask(this.activity, 5));
                    JSONObject user = me.optJSONObject("user");
                    if (user != null) {
                        // Missing fields fall back to the free plan, with no audio grant and no
                        // trial.
                        String plan = user.optString("plan", "free");
                        boolean grantsAudio = user.optBoolean("grants_audio", false);
                        boolean inTrial = user.optBoolean("in_trial", false);
                        // optString without a default yields blank text for a missing key, and the
                        // blank check below turns that into null.
                        String trialEndsAt = user.optString("trial_ends_at");
                        // "null" comes back as text when the trial end is unset
                        String trialEnd = !StringUtils2.isBlank(trialEndsAt) && !trialEndsAt.equals("null") ? trialEndsAt : null;
                        this.activity.runOnUiThread(new DaysUntilAlarmTask(plan, grantsAudio, this.activity, inTrial, trialEnd));
                        // The admin tools (the test button, the editor's bake and open) follow is_admin.
                        boolean admin = user.optBoolean("is_admin", false);
                        NativeAlarmsActivity list = this.activity;
                        // The admin flag is captured in the lambda and applied on the UI thread.
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so for non-admins the
                        // test button is removed from the layout.
                        list.runOnUiThread(() -> {
                            list.isAdmin = admin;
                            list.testBtn.setVisibility(admin ? 0 : 8);
                        });
                    }
                }
                return Unit.INSTANCE;
            case 3:
                NativeAlarmsActivity nativeAlarmsActivity3 = this.activity;
                nativeAlarmsActivity3.startActivity(new Intent(nativeAlarmsActivity3, NativeSettingsActivity.class));
                return Unit.INSTANCE;
            case 4:
                ErrorReporter.showFeedback(this.activity);
                return Unit.INSTANCE;
            case 5:
                ActivityActions activityActions2 = new ActivityActions(this.activity, 3);
                ActivityActions activityActions3 = new ActivityActions(this.activity, 4);
                float f10 = this.activity.getResources().getDisplayMetrics().density;
                // The swipe threshold is 120 density-independent pixels converted to real pixels,
                // so at density 2.0 it is 240. The detector gets action 3 (settings screen) and
                // action 4 (feedback) as its two handlers.
                return new GestureDetector(this.activity, new SwipeGestureListener(f10 * 120.0f, activityActions2, activityActions3));
            case 6:
                // Collects per-persona level arrays keyed by slug; it is filled while parsing and
                // saved afterwards.
                final JSONObject jSONObject = new JSONObject();
                try {
                    JSONObject jSON = ApiClient.get(this.activity, "list_personas");
                    JSONArray optJSONArray = jSON.optJSONArray("personas");
                    ArrayList arrayList = new ArrayList();
                    if (optJSONArray != null) {
                        int i = 0;
                        for (int length = optJSONArray.length(); i < length; length = length) {
                            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                            // A missing slug defaults to friend. A missing name falls back to the
                            // slug, and then to Friend.
                            String optString = jSONObject2.optString("slug", "friend");
                            String optString2 = jSONObject2.optString("name", jSONObject2.optString("slug", "Friend"));
                            arrayList.add(new Persona(optString, optString2, jSONObject2.optBoolean("premium", false), jSONObject2.optBoolean("locked", false)));
                            JSONArray optJSONArray2 = jSONObject2.optJSONArray("levels");
                            if (optJSONArray2 != null) {
                                // Only personas that carry a levels array get an entry.
                                jSONObject.put(jSONObject2.optString("slug"), optJSONArray2);
                            }
                            i++;
                        }
                    }
                    // An empty or missing list keeps the activity's current personas instead of
                    // clearing them.
                    if (arrayList.isEmpty()) {
                        arrayList = this.activity.personas;
                    }
                    result = arrayList;
                } catch (Throwable th3) {
                    result = ErrorReporter.report(th3);
                }
                ArrayList arrayList2 = this.activity.personas;
                // A failed request also falls back to the current personas.
                final List list = (List) (result instanceof Result.Failure ? arrayList2 : result);
                // Levels are saved only when at least one persona had them. The map is filled in
                // place, so entries gathered before a mid-loop exception are still written.
                if (jSONObject.length() > 0) {
                    try {
                        String jSONObject3 = jSONObject.toString();
                        // Mode 0 is MODE_PRIVATE, and apply writes in the background. A failure
                        // here is reported and does not stop the list update below.
                        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("ai_alarm_prefs", 0);
                        sharedPreferences.edit().putString("persona_levels_v1", jSONObject3).apply();
                    } catch (Throwable th4) {
                        ErrorReporter.report(th4);
                    }
                }
                // The chosen list goes to task 2 on the UI thread, whether it came from the server
                // or from the fallback.
                this.activity.runOnUiThread(new UiUpdateTask(this.activity, 2, list));
                return Unit.INSTANCE;
            case 7:
                MagicRecorder magicRecorder2 = this.activity.magicEffect;
                // Returns 0 while no recorder is attached.
                return magicRecorder2 != null ? magicRecorder2.currentAmplitude() : 0;
            case 8:
                try {
                    // optJSONObject gives null when the response has no report object. The
                    // callback may therefore receive null, a report, or a failure value.
                    result = ApiClient.get(this.activity, "admin_bake_latest").optJSONObject("report");
                } catch (Throwable th2) {
                    result = ErrorReporter.report(th2);
                }
                this.activity.runOnUiThread(new BakeReportCallback(result, this.activity, 1));
                return Unit.INSTANCE;
            default:
                // Any index outside 0 to 8 opens the sign-in screen.
                Intent intent = new Intent(this.activity, SignInActivity.class);
                this.activity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
