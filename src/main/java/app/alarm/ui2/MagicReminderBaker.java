/*
 * Each invocation reads the four Object fields and casts them to whatever the branch needs. A
 * caller must therefore pass objects of the matching types in the matching positions, or invoke
 * throws ClassCastException. In branches 0 to 2, a thrown exception from the bake or fetch becomes
 * a Result.Failure, which is then logged or turned into a null result. Results that touch views
 * leave through runOnUiThread or View.post, while the slider branch only updates SliderState
 * fields. Every branch returns Unit.
 */
package app.alarm.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galradex.aialarm.SettingsClipQualityActivity;
import com.galradex.aialarm.SignUpActivity;

import account.ui.SignUpState;
import app.alarm.screens.ActivityTask;
import logging.ErrorLog;
import app.magic.util.UiTask;
import api.ApiClient;
import app.persona.PersonaSampleTask;
import app.slider.MotionSpec;
import app.slider.SliderState;
import app.slider.ValueConverter;
import app.slider.ValueConverters;
import app.slider.Work;
import app.state.ResultHolder;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/*
 * Background actions for several screens, picked by branch:
 * reminder audio baking, persona sample lookup, play history,
 * sign-up and slider value updates.
 */
public final class MagicReminderBaker extends Lambda implements Function0 {
    /**
     * Values 0 to 3 select the jobs in the matching cases; any other value runs the slider update.
     */
    public final int branch;
    /**
     * The four fields are untyped slots whose meaning depends on branch. For example, owner is the
     * Activity in branch 0 but the start Float in the slider branch.
     */
    public final Object owner;
    public final Object personaId;
    public final Object sessionToken;
    public final Object context;

    public MagicReminderBaker(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(0);
        this.branch = i;
        this.owner = obj;
        this.personaId = obj2;
        this.sessionToken = obj3;
        this.context = obj4;
    }

    /**
     * Persona-sample constructor that fixes branch 1. Unlike the general constructor, its third
     * argument (the Context) goes to context and its fourth to sessionToken.
     */
    public MagicReminderBaker(AlarmListFragment alarmListFragment, String str, Context context, String str2) {
        super(0);
        this.branch = 1;
        this.owner = alarmListFragment;
        this.personaId = str;
        this.context = context;
        this.sessionToken = str2;
    }

    @Override
    public final Object invoke() {
        String str = "";
        Unit unit = Unit.INSTANCE;
        Object obj = this.context;
        Object obj2 = this.sessionToken;
        Object obj3 = this.personaId;
        Object obj4 = this.owner;
        switch (this.branch) {
            case 0:
                final Activity activity = (Activity) obj4;
                final String errorLog = (String) obj3;
                final String guard = (String) obj2;
                String closingLine = (String) obj;
                Object obj5;
                try {
                    // The catch turns a throw into a Result.Failure. The check below then treats a
                    // thrown error and a returned failure value the same way.
                    obj5 = AlarmSyncManager.warmAudio(activity, errorLog, guard, closingLine, true);
                } catch (Throwable e) {
                    obj5 = ResultKt.createFailure(e);
                }
                Throwable exceptionOrNull = obj5 instanceof Result.Failure ? ((Result.Failure) obj5).exception : null;
                // A failed first bake is only logged, and the acknowledgement bake below still
                // runs.
                if (exceptionOrNull != null) {
                    Object log = DiagLog.INSTANCE;
                    ErrorLog.log("magic-reminder-bake failed: ", exceptionOrNull.getMessage(), "MagicIntentApplier", null);
                }
                Intrinsics.checkNotNullParameter(activity, "ctx");
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ai_alarm_prefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // The sentinel tells a missing key apart from a stored value. Only a missing key
                // falls back to the string resource, while a stored blank string skips the
                // acknowledgement bake.
                String string = sharedPreferences.getString("reminder_ack_v1", "__unset__");
                if (string == null) {
                    string = "__unset__";
                }
                if (string.equals("__unset__")) {
                    string = activity.getString(2131886869);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                }
                String trim = StringsKt.trim((CharSequence) string).toString();
                if (!StringsKt.isBlank(trim)) {
                    Object ackResult;
                    try {
                        // Same bake call, but with the trimmed acknowledgement text in place of
                        // closingLine and the final flag set to false.
                        ackResult = AlarmSyncManager.warmAudio(activity, errorLog, guard, trim, false);
                    } catch (Throwable th4) {
                        ackResult = ResultKt.createFailure(th4);
                    }
                    Throwable ackError = ackResult instanceof Result.Failure ? ((Result.Failure) ackResult).exception : null;
                    if (ackError != null) {
                        Object log = DiagLog.INSTANCE;
                        ErrorLog.log("magic-reminder-ack-bake failed: ", ackError.getMessage(), "MagicIntentApplier", null);
                    }
                }
                return unit;

            case 1:
                final AlarmListFragment alarmListFragment = (AlarmListFragment) obj4;
                final String finalPersonaId = (String) obj3;
                final Context context = (Context) obj;
                Object obj6;
                try {
                    obj6 = ApiClient.get(context, "persona_sample&persona=".concat(finalPersonaId));
                } catch (Throwable e) {
                    obj6 = ResultKt.createFailure(e);
                }
                // A failure, a null response and a missing url field (optString gives an empty
                // string) all leave str empty.
                String string2 = obj6 instanceof Result.Failure ? null : ((JSONObject) obj6) == null ? null : ((JSONObject) obj6).optString("url");
                if (string2 != null) {
                    str = string2;
                }
                // With no URL, an ActivityTask is posted to the fragment's root view. With a URL,
                // a PersonaSampleTask carrying the URL and sessionToken is posted instead. A null
                // rootView drops either result.
                if (str.length() == 0) {
                    Log.w("PersonaPickerSheet", "no sample URL for persona ".concat(finalPersonaId));
                    View view = alarmListFragment.rootView;
                    if (view != null) {
                        view.post(new ActivityTask(23, alarmListFragment));
                    }
                } else {
                    View view2 = alarmListFragment.rootView;
                    if (view2 != null) {
                        String proxyRequest = (String) obj2;
                        view2.post(new PersonaSampleTask(alarmListFragment, finalPersonaId, str, proxyRequest, 4));
                    }
                }
                return unit;

            case 2:
                final SettingsClipQualityActivity activity2 = (SettingsClipQualityActivity) obj4;
                Object obj7;
                try {
                    // selectedQuality is sent as the days parameter of the history query.
                    obj7 = ApiClient.get(activity2, "played_history&days=" + activity2.selectedQuality);
                } catch (Throwable e) {
                    obj7 = ResultKt.createFailure(e);
                }
                // A failed request becomes a null JSONObject, so UiTask receives null rather than
                // an exception.
                JSONObject jSONObject
                        = !(obj7 instanceof Result.Failure) ? (JSONObject) obj7 : null;
                LinearLayout linearLayout = (LinearLayout) obj;
                TextView textView = (TextView) obj2;
                TextView textView2 = (TextView) obj3;
                activity2.runOnUiThread(new UiTask(textView2, jSONObject, textView, activity2, linearLayout, 1));
                return unit;

            case 3:
                final SignUpState signUpState = (SignUpState) obj2;
                final SignUpActivity activity3 = (SignUpActivity) obj4;
                final String finalEmail = (String) obj3;
                // Registers with the entered email and the password held in SignUpState. The
                // AuthResult, activity, ResultHolder and state then go to UiTask on the UI thread.
                AuthResult authRequest
                        = ApiClient.authRequest(activity3, "register", finalEmail, signUpState.password);
                final ResultHolder holder = (ResultHolder) obj;
                activity3.runOnUiThread(new UiTask(authRequest, activity3, holder, signUpState, finalEmail));
                return unit;

            default:
                final SliderState sliderState = (SliderState) obj3;
                final Float start = (Float) obj4;
                final Float end = (Float) obj2;
                // Runs only when start or end differs from the last stored pair. Passing 0.2 to
                // 0.8 twice therefore builds a single Work.
                if (!start.equals(sliderState.lastStart) || !end.equals(sliderState.lastEnd)) {
                    sliderState.lastStart = start;
                    sliderState.lastEnd = end;
                    MotionSpec spec = (MotionSpec) obj;
                    ValueConverter converter = ValueConverters.FLOAT;
                    // A new float Work from start to end, using the given MotionSpec, replaces the
                    // previous job.
                    sliderState.job = new Work(spec, converter, start, end, null);
                    // After the job is replaced, this sets the flow state to true, clears busy and
                    // marks the state dirty.
                    sliderState.flow.state.setValue(Boolean.TRUE);
                    sliderState.busy = false;
                    sliderState.dirty = true;
                }
                return unit;
        }
    }
}
