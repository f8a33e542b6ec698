/*
 * Runs one of three jobs, picked by kind and fed by five untyped slots that run casts back. Kind 0
 * invokes a block inside an optional trace section and reports success or failure to both a
 * LiveData and a Completer; TaskLauncher queues this form. Kind 1 fills a container with a row per
 * play entry from a JSON response. Other kinds route a sign-up result: open the alarms screen, ask
 * for verification, offer a confirm sheet for an existing account, or store an error in the
 * sign-up state.
 */
package app.magic.util;

import android.content.Intent;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.SettingsClipQualityActivity;
import com.galradex.aialarm.SignUpActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import account.ui.SignUpState;
import app.alarm.audio.AudioCacheUtils;
import tasks.BackgroundTask;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AuthResult;
import app.alarm.ui2.ClipPreviewClickListener;
import app.alarm.ui2.ClipRowRemover;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.MultiCaseLambda;
import base.Result;
import app.alarm.category.ActionCategory;
import collections.ArrayUtils;
import collections.CollectionJoiner;
import errors.ErrorReporter;
import exceptions.WhenBranchException;
import kotlin.jvm.functions.Function0;
import futures.Completer;
import logging.ErrorLog;
import kotlin.jvm.internal.Intrinsics;
import schedule.AlarmScheduler;
import state.StateHolder;
import text.StringUtils;
import text.StringUtils2;
import tracing.TraceHelper;

// Runnable shared by several call sites; kind selects which job runs.
public final class UiTask implements Runnable {
    /**
     * The meaning of each slot depends on kind; for kind 0, source is the WorkOperation, payload
     * the trace label, subject the block, holder the LiveData and extra the Completer.
     */
    public final Object source;
    public final Object payload;
    public final Object subject;
    public final Object holder;
    public final Object extra;
    /**
     * 0 runs a block and reports its outcome, 1 builds the play rows, and any other value (the
     * sign-up constructor uses 2) handles an auth result.
     */
    public final int kind;

    /**
     * Fixes kind at 2, so run takes the default branch; note the email goes into payload and the
     * activity into subject, not in argument order.
     */
    public UiTask(AuthResult authResult, SignUpActivity activity, StateHolder stateHolder, SignUpState state,
            String email) {
        this.kind = 2;
        this.source = authResult;
        this.subject = activity;
        this.holder = stateHolder;
        this.extra = state;
        this.payload = email;
    }

    /**
     * Generic form used by callers that choose the kind themselves; each caller must put values in
     * the slots its branch casts.
     */
    public UiTask(Object source, Object payload, Object subject, Object holder, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.subject = subject;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String label = (String) this.payload;
                Function0 action = (Function0) this.subject;
                MutableLiveData result = (MutableLiveData) this.holder;
                Completer callback = (Completer) this.extra;
                // null check on the operation
                ((WorkOperation) this.source).getClass();
                // Read once into a local so the finally block ends a section only when this run
                // began one.
                boolean tracing = TraceHelper.isEnabled();
                try {
                    if (tracing) {
                        Intrinsics.checkNotNullParameter(label, "label");
                        Trace.beginSection(TraceHelper.sectionName(label));
                    }
                    // Success posts the shared SUCCESS status to the LiveData and completes the
                    // Completer with the same value; any Throwable is wrapped in FailureStatus for
                    // the LiveData and passed unwrapped to the Completer.
                    try {
                        action.invoke();
                        result.postValue(WorkOperation.SUCCESS);
                        callback.set(WorkOperation.SUCCESS);
                        // These returns keep control from falling into case 1; the outer finally
                        // still ends the trace section before leaving.
                        return;
                    } catch (Throwable exception) {
                        result.postValue(new FailureStatus(exception));
                        callback.setException(exception);
                        return;
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
            case 1:
                SettingsClipQualityActivity settingsActivity = (SettingsClipQualityActivity) this.holder;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                TextView view = (TextView) this.source;
                TextView emptyView = (TextView) this.subject;
                JSONObject response = (JSONObject) this.payload;
                LinearLayout container = (LinearLayout) this.extra;
                // The first text view is hidden before any branch, so it stays hidden whichever
                // outcome follows.
                view.setVisibility(8);
                // A null response and an empty play list show the same message; a gated response
                // shows a different one.
                if (response == null) {
                    emptyView.setText(settingsActivity.getString(2131886229));
                    emptyView.setVisibility(0);
                    return;
                }
                if (response.optBoolean("gated", false)) {
                    emptyView.setText(settingsActivity.getString(2131886230));
                    emptyView.setVisibility(0);
                    return;
                }
                JSONArray plays = response.optJSONArray("plays");
                // A missing plays array becomes an empty one, so the length check treats absent
                // and empty alike.
                if (plays == null) {
                    plays = new JSONArray();
                }
                int screenId = SettingsClipQualityActivity.screenId;
                if (plays.length() == 0) {
                    emptyView.setText(settingsActivity.getString(2131886229));
                    emptyView.setVisibility(0);
                    return;
                }
                LayoutInflater inflater = LayoutInflater.from(settingsActivity);
                int length = plays.length();
                for (int i = 0; i < length; i++) {
                    JSONObject play = plays.optJSONObject(i);
                    // Elements that are not JSON objects are skipped without adding a row.
                    if (play != null) {
                        View row = inflater.inflate(2131492939, container, false);
                        Intrinsics.checkNotNull(row);
                        // Defaults: a missing variant_id reads as 0, a missing level as 1, and a
                        // blank language falls back to "en".
                        int variantId = play.optInt("variant_id");
                        String soundFamily = play.optString("persona");
                        String situation = play.optString("goal");
                        String rawLanguage = play.optString("language");
                        String language = StringUtils2.isBlank(rawLanguage) ? "en" : rawLanguage;
                        int playCount = play.optInt("level", 1);
                        String lastHeard = play.optString("heard_at");
                        String quoteText = play.optString("text");
                        String audioUrl = play.optString("audio_url");
                        ActionCategory.Companion.getClass();
                        // The category found from the persona key drives the row styling, the icon
                        // below and the meta text colour.
                        ActionCategory actionCategory = ActionCategory.fromKey(soundFamily);
                        AlarmScheduler.applyCategory(row, actionCategory, false);
                        ImageView iconView = (ImageView) row.findViewById(2131296557);
                        // One icon per ordinal from 0 to 13; a category with any other ordinal
                        // throws WhenBranchException, so new categories need an entry here.
                        int drawableRes = switch (actionCategory.ordinal()) {
                            case 0 -> 2131165457;
                            case 1 -> 2131165460;
                            case 2 -> 2131165454;
                            case 3 -> 2131165453;
                            case 4 -> 2131165455;
                            case 5 -> 2131165463;
                            case 6 -> 2131165462;
                            case 7 -> 2131165456;
                            case 8 -> 2131165458;
                            case 9 -> 2131165450;
                            case 10 -> 2131165461;
                            case 11 -> 2131165452;
                            case 12 -> 2131165451;
                            case 13 -> 2131165459;
                            default -> throw new WhenBranchException(0);
                        };
                        iconView.setImageResource(drawableRes);
                        TextView metaView = (TextView) row.findViewById(2131296558);
                        Intrinsics.checkNotNull(soundFamily);
                        Locale locale = Locale.ROOT;
                        String personaLabel = soundFamily.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(personaLabel, "toUpperCase(...)");
                        Intrinsics.checkNotNull(situation);
                        String goalLabel = situation.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(goalLabel, "toUpperCase(...)");
                        Intrinsics.checkNotNull(lastHeard);
                        // A blank heard_at gives an empty time part without trying to parse it.
                        String timeAgo = StringUtils2.isBlank(lastHeard) ? "" : timeToLabel(lastHeard);
                        // The meta line takes three parts, drops blank ones and joins the rest
                        // with a spaced middle dot: persona "calm", goal "wake" heard five hours
                        // ago gives "CALM  ·  WAKE  ·  5h ago", and with a blank goal "CALM  ·  5h
                        // ago".
                        Iterable list = ArrayUtils.toList(new String[]{personaLabel, goalLabel, timeAgo});
                        Collection collection = new ArrayList();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            if (!StringUtils2.isBlank((String) element)) {
                                collection.add(element);
                            }
                        }
                        metaView.setText(CollectionJoiner.joinToString((List) collection, "  ·  ", null, null, null, 62));
                        metaView.setTextColor(settingsActivity.getColor(actionCategory.colorRes));
                        TextView quoteView = (TextView) row.findViewById(2131296561);
                        Intrinsics.checkNotNull(quoteText);
                        // Non-blank text is wrapped in curly quotes; blank text shows an em dash
                        // instead.
                        String displayText = !StringUtils2.isBlank(quoteText)
                                ? ErrorLog.concat("“", quoteText, "”")
                                : "—";
                        quoteView.setText(displayText);
                        ImageButton playBtn = (ImageButton) row.findViewById(2131296560);
                        // Each play button is also appended to the activity's lockedButtons list,
                        // which lives on the activity rather than on this task.
                        ArrayList lockedButtons = settingsActivity.lockedButtons;
                        Intrinsics.checkNotNull(playBtn);
                        lockedButtons.add(playBtn);
                        int capturedVariantId = variantId;
                        int capturedPlayCount = playCount;
                        // The play listener gets the clip's id, level, audio URL, persona, goal
                        // and language; the remove listener gets the id, the play button and the
                        // row itself.
                        ClipPreviewClickListener listener = new ClipPreviewClickListener(capturedVariantId, capturedPlayCount, playBtn, settingsActivity, audioUrl, soundFamily, situation, language);
                        playBtn.setOnClickListener(listener);
                        ((ImageButton) row.findViewById(2131296559)).setOnClickListener(
                                new ClipRowRemover(settingsActivity, capturedVariantId, playBtn, row));
                        // Rows are added in the order of the plays array.
                        container.addView(row);
                    }
                }
                return;
            default:
                AuthResult authResult = (AuthResult) this.source;
                Object accountView = this.subject;
                StateHolder stateHolder = (StateHolder) this.holder;
                SignUpState signUpState = (SignUpState) this.extra;
                String fallbackEmail = (String) this.payload;
                // On success any guest-mode flag is cleared before leaving, then the alarms screen
                // is started and this sign-up activity finishes.
                if (authResult.ok) {
                    SignUpActivity activity = (SignUpActivity) accountView;
                    if (AudioCacheUtils.isGuestMode(activity)) {
                        AudioCacheUtils.setGuestMode(activity, false);
                    }
                    Object lock = DiagLog.lock;
                    DiagLog.info("AuthCompleteRouter", "routing to NativeAlarmsActivity (post-auth)");
                    Intent intent = new Intent(activity, NativeAlarmsActivity.class);
                    intent.setFlags(268468224);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                // Verification needed: the state is reset and the support email screen opens with
                // the server's email when present, else the one typed.
                if (authResult.requiresVerification) {
                    stateHolder.set(SignUpState.copy(signUpState, null, null, null, null, false, 7));
                    String verifyEmail = authResult.email != null ? authResult.email : fallbackEmail;
                    MagicHelpers.showSupportEmail((SignUpActivity) accountView, verifyEmail);
                    return;
                }
                int signUpScreenId = SignUpActivity.screenId;
                String error = authResult.error;
                if (error != null) {
                    // Lower-casing with Locale.ROOT makes the match case-insensitive, so "Already
                    // Registered" also leads to the confirm sheet.
                    String errorLower = error.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(errorLower, "toLowerCase(...)");
                    if (StringUtils.contains(errorLower, "already registered", false) ||
                            StringUtils.contains(errorLower, "already exists", false)) {
                        stateHolder.set(SignUpState.copy(signUpState, null, null, null, null, false, 7));
                        SignUpActivity activity2 = (SignUpActivity) accountView;
                        // The handler carries the typed email and runs when the sheet's action
                        // fires through MultiCaseLambda; the sheet body is formatted with the same
                        // email.
                        BackgroundTask handler = new BackgroundTask(activity2, 24, fallbackEmail);
                        String confirmTitle = activity2.getString(2131887175);
                        Intrinsics.checkNotNullExpressionValue(confirmTitle, "getString(...)");
                        String confirmBody = activity2.getString(2131887173, fallbackEmail);
                        Intrinsics.checkNotNullExpressionValue(confirmBody, "getString(...)");
                        String confirmButton = activity2.getString(2131887174);
                        Intrinsics.checkNotNullExpressionValue(confirmButton, "getString(...)");
                        AlarmSyncManager.showConfirmSheet(
                                activity2, confirmTitle, confirmBody, confirmButton, null, null, null, null, null,
                                new MultiCaseLambda(1, handler), 1008);
                        return;
                    }
                }
                // With no error text a generic resource string is used; any other text from the
                // server is shown as it is.
                if (error == null) {
                    error = ((SignUpActivity) accountView).getString(2131887170);
                    Intrinsics.checkNotNullExpressionValue(error, "getString(...)");
                }
                // Unlike the other failure branches, this copy passes the message, so the held
                // state carries it.
                stateHolder.set(SignUpState.copy(signUpState, null, null, null, error, false, 7));
                return;
        }
    }

    // Turns a UTC timestamp into a short relative label; unparseable input gives "".
    private static String timeToLabel(String lastHeardText) {
        // Holds either the parsed epoch millis as a Long or the failure object from ErrorReporter;
        // the check below tells them apart before the cast.
        Object throwable;
        try {
            // The T-to-space replacement and the two substringBefore calls shape the text to fit
            // the seconds-precision pattern below.
            String value = StringUtils.substringBefore(
                    StringUtils.substringBefore(StringUtils2.replace(lastHeardText, 'T', ' '), 'Z'), '.');
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // Parsed as UTC regardless of the device's time zone.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(value);
            if (date == null) {
                return "";
            }
            throwable = date.getTime();
        } catch (Throwable exception) {
            // Any throwable, such as a ParseException from a malformed stamp, becomes a failure
            // value instead of propagating.
            throwable = ErrorReporter.createFailure(exception);
        }
        if (Result.exceptionOrNull(throwable) != null) {
            return "";
        }
        long epochMillis = (Long) throwable;
        // A timestamp in the future gives a negative gap and lands in "Just now".
        long elapsedMillis = System.currentTimeMillis() - epochMillis;
        if (elapsedMillis < TimeUnit.HOURS.toMillis(1L)) {
            return "Just now";
        }
        if (elapsedMillis < TimeUnit.DAYS.toMillis(1L)) {
            // Hours are truncated, so a gap of 5 hours 59 minutes reads "5h ago".
            return TimeUnit.MILLISECONDS.toHours(elapsedMillis) + "h ago";
        }
        long elapsedDays = TimeUnit.MILLISECONDS.toDays(elapsedMillis);
        // Days are truncated too: a 36-hour gap gives 1 and reads "Yesterday", a 50-hour gap reads
        // "2d ago".
        return elapsedDays == 1L ? "Yesterday" : elapsedDays + "d ago";
    }
}
