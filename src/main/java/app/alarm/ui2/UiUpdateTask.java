/*
 * Runs one UI step chosen by taskId, applied to a target object together with a payload. The steps
 * cover preview button state, a web page load, the alarm list and its sync status, keyboard
 * display, a confirm sheet on the about screen, paged alarm history, import and profile results, a
 * splash fade, a report upload and a preview slot reset. The longest case builds the history list
 * row by row from a JSON response, mapping persona, goal and outcome codes to labels and colours.
 * Which object sits in target and which in payload depends on the case, and a mismatch fails with
 * ClassCastException when run() casts it.
 */
package app.alarm.ui2;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.MainActivity;
import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.R;
import com.galradex.aialarm.SettingsAboutActivity;
import com.galradex.aialarm.SettingsAlarmHistoryActivity;
import com.galradex.aialarm.SettingsDataActivity;
import com.galradex.aialarm.SettingsProfileActivity;
import com.galradex.aialarm.SplashActivity;

import app.alarm.async.ConfirmCallback;
import app.alarm.collections.CollectionJoiner;
import app.alarm.errors.Failures;
import app.alarm.reports.ReportQueue;
import app.alarm.screens.ActivityTask;
import app.alarm.sender.TransportHandle;
import kotlinx.coroutines.flow.MutableStateFlow;
import tasks.BackgroundTask;
import app.alarm.text.StringUtils;
import app.alarm.text.StringUtils2;
import app.alarm.transport.DeliveryPriority;
import app.alarm.transport.runtime.DeliveryContext;
import app.alarm.transport.runtime.DeliveryRuntime;
import app.alarm.values.ComponentPair;
import kotlin.Result.Failure;
import app.alarm.values.Result;
import kotlin.Triple;
import api.ApiClient;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UiUpdateTask implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 11 each have their own case, and any other value
     * falls through to the preview slot reset.
     */
    public final int taskId;
    /**
     * Object the chosen case acts on, typed by taskId; in cases 6 and 7 it holds the loaded data
     * rather than the activity.
     */
    public final Object target;
    /**
     * Data for the chosen case; in cases 6 and 7 it is the activity instead, and in case 4 it is
     * the ErrorState handed to the callback.
     */
    public final Object payload;

    /**
     * Fixes taskId at 4, so run() passes the state to the callback; the callback must be a Lambda
     * or the cast throws here.
     */
    public UiUpdateTask(Function1 callback, ErrorState state) {
        this.taskId = 4;
        this.target = (Lambda) callback;
        this.payload = state;
    }

    /**
     * General form: the caller picks the case and must supply a target and payload of the types
     * that case casts to.
     */
    public UiUpdateTask(Object target, int taskId, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Both fields are read into locals once, and each case casts them to its own types.
        Object payload = this.payload;
        Object target = this.target;
        // Each taskId selects one deferred UI action on the given target and payload.
        switch (this.taskId) {
            case 0:
                int i = AlarmEditorActivity.REQUEST_CODE;
                AlarmEditorActivity alarmEditorActivity = (AlarmEditorActivity) target;
                Intrinsics.checkNotNullParameter(alarmEditorActivity, "this$0");
                ImageButton imageButton = (ImageButton) payload;
                Intrinsics.checkNotNullParameter(imageButton, "$refreshBtn");
                // Ends a preview refresh. It clears the pending flag, then cancels and drops the
                // spin animator so no animation keeps running. The button image is restored, and
                // loading is turned off on the preview controller when one exists.
                alarmEditorActivity.previewPending = false;
                Animator animator = alarmEditorActivity.spinAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                alarmEditorActivity.spinAnimator = null;
                // Image and enabled state are reset together, so the button can be tapped again.
                imageButton.setImageResource(2131165467);
                imageButton.setEnabled(true);
                PreviewButtonController previewButtonController = alarmEditorActivity.previewController;
                if (previewButtonController != null) {
                    previewButtonController.setLoading(false);
                    return;
                }
                return;
            case 1:
                i = MainActivity.ZERO;
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                String url = (String) payload;
                Intrinsics.checkNotNullParameter(url, "$target");
                // Flushing first writes the current cookies to persistent storage before the page
                // starts loading.
                CookieManager.getInstance().flush();
                WebView webView = mainActivity.web;
                if (webView != null) {
                    webView.loadUrl(url);
                    return;
                } else {
                    // If the web view was never set, this throws an uninitialized-property
                    // exception rather than skipping the load.
                    Intrinsics.throwUninitializedPropertyAccessException("web");
                    throw null;
                }
            case 2:
                Object value;
                NativeAlarmsActivity nativeAlarmsActivity = (NativeAlarmsActivity) target;
                Intrinsics.checkNotNullParameter(nativeAlarmsActivity, "this$0");
                List list = (List) payload;
                Intrinsics.checkNotNullParameter(list, "$loaded");
                // Replaces personas with CollectionJoiner.copyList of the loaded list and only
                // then notifies the adapter, so the redraw reads the new list.
                nativeAlarmsActivity.personas = CollectionJoiner.copyList(list);
                nativeAlarmsActivity.adapter.notifyDataSetChanged();
                return;
            case 3:
                NativeAlarmsActivity alarmsActivity = (NativeAlarmsActivity) target;
                SwipeRefreshLayout swipeRefreshLayout = alarmsActivity.swipeRefresh;
                // An unset swipeRefresh throws here, before any status is shown or alarms
                // reloaded.
                if (swipeRefreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                    throw null;
                }
                // The refresh spinner stops on every outcome, before any status is shown.
                swipeRefreshLayout.setRefreshing(false);
                Result result = (Result) payload;
                // A null payload skips both status updates and only reloads the alarms.
                if (result != null) {
                    value = result.value;
                    Throwable error = Result.exceptionOf(value);
                    if (error != null) {
                        String message;
                        message = error.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        // Messages that start with "Not signed in" or "Authentication", ignoring
                        // case, show an empty info status rather than an error. Any other failure
                        // shows its message, or "Sync failed" when the message is null or blank.
                        if (StringUtils.startsWith(message, "Not signed in", true) || StringUtils.startsWith(message, "Authentication", true)) {
                            alarmsActivity.showInfoStatus("");
                        } else {
                            if (StringUtils2.isBlank(message)) {
                                message = "Sync failed";
                            }
                            alarmsActivity.showErrorStatus(message);
                        }
                    }
                }
                if (result != null) {
                    value = result.value;
                    // A result that is not a Failure clears the status with an empty info message.
                    if (!(value instanceof Failure)) {
                        alarmsActivity.showInfoStatus("");
                    }
                }
                // Alarms are reloaded on every path through this case, including a null payload.
                alarmsActivity.reloadAlarms();
                return;
            case 4:
                ((Function1) ((Lambda) target)).invoke((ErrorState) payload);
                return;
            case 5:
                PhraseInputFragment phraseInputFragment = (PhraseInputFragment) target;
                Intrinsics.checkNotNullParameter(phraseInputFragment, "this$0");
                // Shows the keyboard for the EditText payload; if the service is missing or not an
                // InputMethodManager, nothing happens.
                Object systemService = phraseInputFragment.requireActivity().getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput((EditText) payload, 1);
                }
                return;
            case 6:
                // Here the activity is the payload and the loaded value is the target.
                SettingsAboutActivity settingsAboutActivity = (SettingsAboutActivity) payload;
                Intrinsics.checkNotNullParameter(settingsAboutActivity, "this$0");
                Serializable serializable = (Serializable) target;
                // A Failure is treated as no data. No data becomes a triple whose third element is
                // false, which always leads to the toast below.
                value = serializable instanceof Failure ? null : serializable;
                Triple triple = (Triple) value;
                if (triple == null) {
                    triple = new Triple("", "", Boolean.FALSE);
                }
                String subject = (String) triple.getFirst();
                String detail = (String) triple.getSecond();
                // The confirm sheet opens only when the third element is true and the second is
                // not blank. Its title is formatted with the first element, and the callback
                // receives both strings.
                if (((Boolean) triple.getThird()).booleanValue()) {
                    Intrinsics.checkNotNull(detail);
                    if (!StringUtils2.isBlank(detail)) {
                        String title = settingsAboutActivity.getString(2131886481, subject);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String body = settingsAboutActivity.getString(2131886482);
                        Intrinsics.checkNotNullExpressionValue(body, "getString(...)");
                        String confirmLabel = settingsAboutActivity.getString(2131886483);
                        Intrinsics.checkNotNullExpressionValue(confirmLabel, "getString(...)");
                        AlarmSyncManager.showConfirmSheet(settingsAboutActivity, title, body, confirmLabel, null, null, null, null, null, new ConfirmCallback(settingsAboutActivity, subject, detail, 12), 1008);
                        return;
                    }
                }
                // Every other outcome shows a short toast and no sheet.
                Toast.makeText(settingsAboutActivity, 2131886484, Toast.LENGTH_SHORT).show();
                return;
            case 7:
                // As in case 6, the activity is the payload; the target is the JSON response,
                // which may be null.
                SettingsAlarmHistoryActivity settingsAlarmHistoryActivity = (SettingsAlarmHistoryActivity) payload;
                Intrinsics.checkNotNullParameter(settingsAlarmHistoryActivity, "this$0");
                JSONObject response = (JSONObject) target;
                // A missing response, or one without "ok" set to true, replaces the list content
                // with a single padded message. It also hides the empty view and pagination.
                if (response == null || !response.optBoolean("ok", false)) {
                    ViewGroup viewGroup = settingsAlarmHistoryActivity.listView;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listView");
                        throw null;
                    }
                    viewGroup.removeAllViews();
                    TextView textView = new TextView(settingsAlarmHistoryActivity);
                    textView.setText(settingsAlarmHistoryActivity.getString(2131886459));
                    textView.setTextColor(settingsAlarmHistoryActivity.getColor(2131034249));
                    textView.setTextSize(14.0f);
                    textView.setPadding(settingsAlarmHistoryActivity.dpToPx(20), settingsAlarmHistoryActivity.dpToPx(24), settingsAlarmHistoryActivity.dpToPx(20), settingsAlarmHistoryActivity.dpToPx(24));
                    textView.setGravity(17);
                    viewGroup = settingsAlarmHistoryActivity.listView;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listView");
                        throw null;
                    }
                    viewGroup.addView(textView);
                    View view = settingsAlarmHistoryActivity.emptyView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                        throw null;
                    }
                    view.setVisibility(8);
                    View paginationView = settingsAlarmHistoryActivity.paginationView;
                    if (paginationView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paginationView");
                        throw null;
                    }
                    paginationView.setVisibility(8);
                    return;
                }
                int flags = SettingsAlarmHistoryActivity.NO_FLAGS;
                // When the fields are absent, page defaults to 1 and total_pages to 0. Both are
                // stored on the activity and drive the pagination controls at the end of this
                // case.
                settingsAlarmHistoryActivity.currentPage = response.optInt("page", 1);
                settingsAlarmHistoryActivity.totalPages = response.optInt("total_pages", 0);
                JSONArray fires = response.optJSONArray("fires");
                LinearLayout linearLayout = settingsAlarmHistoryActivity.listView;
                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listView");
                    throw null;
                }
                // Old rows are removed before either branch below, so a new page never stacks on
                // top of the previous one.
                linearLayout.removeAllViews();
                // A missing or empty fires array shows the empty view and hides both the list and
                // pagination.
                if (fires == null || fires.length() == 0) {
                    View emptyView = settingsAlarmHistoryActivity.emptyView;
                    if (emptyView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                        throw null;
                    }
                    emptyView.setVisibility(0);
                    View listView = settingsAlarmHistoryActivity.listView;
                    if (listView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listView");
                        throw null;
                    }
                    listView.setVisibility(8);
                    View paginationView = settingsAlarmHistoryActivity.paginationView;
                    if (paginationView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paginationView");
                        throw null;
                    }
                    paginationView.setVisibility(8);
                    return;
                }
                View emptyState = settingsAlarmHistoryActivity.emptyView;
                if (emptyState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                    throw null;
                }
                // With rows to show, the empty view is hidden and the list made visible. This
                // undoes the hidden state that the empty branch may have set on an earlier load.
                emptyState.setVisibility(8);
                View listContainer = settingsAlarmHistoryActivity.listView;
                if (listContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listView");
                    throw null;
                }
                listContainer.setVisibility(0);
                LayoutInflater inflater = LayoutInflater.from(settingsAlarmHistoryActivity);
                // Array entries that are not JSON objects are skipped and get neither a row nor a
                // divider.
                for (int j = 0; j < fires.length(); j++) {
                    JSONObject item = fires.optJSONObject(j);
                    if (item != null) {
                        LinearLayout itemParent = settingsAlarmHistoryActivity.listView;
                        if (itemParent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listView");
                            throw null;
                        }
                        // Inflated with the list as parent but not attached, so the row gets
                        // layout params suited to the list and is added explicitly further down.
                        View itemView = inflater.inflate(2131492938, itemParent, false);
                        Intrinsics.checkNotNull(itemView);
                        // Since entry_kind defaults to "alarm", only an explicit "reminder" gets
                        // the tint. The mask keeps the colour's RGB and forces alpha to 0x18, so
                        // 0xFF336699 becomes 0x18336699. All other rows get colour 0, a
                        // transparent background.
                        if (Intrinsics.areEqual(item.optString("entry_kind", "alarm"), "reminder")) {
                            // Reminder rows get a faint tint of the highlight colour.
                            itemView.setBackgroundColor(settingsAlarmHistoryActivity.getColor(2131034239) & 0xffffff | 0x18000000);
                        } else {
                            itemView.setBackgroundColor(0);
                        }
                        TextView timeView = (TextView) itemView.findViewById(R.id.tv_item_time);
                        String firedAt = item.optString("fired_at", "");
                        Intrinsics.checkNotNull(firedAt);
                        String timeText;
                        // A blank or missing fired_at shows the "--:--" placeholder inside a
                        // formatted string resource.
                        if (StringUtils2.isBlank(firedAt)) {
                            timeText = settingsAlarmHistoryActivity.getString(2131886468, "--:--");
                            Intrinsics.checkNotNullExpressionValue(timeText, "getString(...)");
                        } else {
                            Object parsed;
                            // fired_at is parsed as an ISO-8601 instant. A parse failure becomes
                            // 0, and 0 makes the row show the raw string unchanged instead of a
                            // formatted date.
                            try {
                                parsed = Instant.parse(firedAt).toEpochMilli();
                            } catch (Throwable e) {
                                parsed = Failures.createFailure(e);
                            }
                            if (Result.exceptionOf(parsed) != null) {
                                parsed = 0L;
                            }
                            long longValue = ((Number) parsed).longValue();
                            // An instant exactly at the epoch also gives 0 and so shows the raw
                            // text as well.
                            if (longValue != 0L) {
                                // Formats in the device's default locale and time zone as weekday,
                                // month and day, a middle dot, then 24-hour time.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d \u00b7 HH:mm", Locale.getDefault());
                                String format = simpleDateFormat.format(new Date(longValue));
                                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                                timeText = format;
                            } else {
                                timeText = firedAt;
                            }
                        }
                        timeView.setText(timeText);
                        TextView personaView = (TextView) itemView.findViewById(R.id.tv_item_persona);
                        String personaSlug = item.optString("persona_slug", "");
                        Intrinsics.checkNotNullExpressionValue(personaSlug, "optString(...)");
                        // The slug is matched in lower case with Locale.ROOT, so "COACH" and
                        // "coach" both give Coach, and several aliases share one display name.
                        String personaKey = personaSlug.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(personaKey, "toLowerCase(...)");
                        String personaName;
                        switch (personaKey) {
                            case "mama":
                                personaName = "Mama";
                                break;
                            case "papa":
                                personaName = "Papa";
                                break;
                            case "coach":
                                personaName = "Coach";
                                break;
                            case "drill_sgt":
                            case "sergeant":
                            case "drill_sergeant":
                                personaName = "Sergeant";
                                break;
                            case "teacher":
                                personaName = "Teacher";
                                break;
                            case "butler":
                                personaName = "Butler";
                                break;
                            case "friend":
                                personaName = "Friend";
                                break;
                            case "granny":
                                personaName = "Granny";
                                break;
                            case "oracle":
                                personaName = "Oracle";
                                break;
                            case "wise_narrator":
                            case "narrator":
                                personaName = "Wise Narrator";
                                break;
                            case "zen_master":
                            case "zenmaster":
                                personaName = "Zen Master";
                                break;
                            case "galactic_dad":
                                personaName = "Galactic Dad";
                                break;
                            case "boss":
                                personaName = "Boss";
                                break;
                            case "cheerleader":
                                personaName = "Cheerleader";
                                break;
                            // An empty slug, which includes a missing persona_slug, uses a string
                            // resource instead of a fixed name.
                            case "":
                                personaName = settingsAlarmHistoryActivity.getString(2131886466);
                                Intrinsics.checkNotNullExpressionValue(personaName, "getString(...)");
                                break;
                            default:
                                // Unknown slugs keep their original case, get only the first
                                // character upper-cased, and then go through StringUtils2.replace
                                // with '_' and ' '.
                                if (personaSlug.length() > 0) {
                                    char firstChar = Character.toUpperCase(personaSlug.charAt(0));
                                    String rest = personaSlug.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                                    personaSlug = firstChar + rest;
                                }
                                personaName = StringUtils2.replace(personaSlug, '_', ' ');
                                break;
                        }
                        // entry_kind is read again with the same default, so this branch agrees
                        // with the background tint chosen above.
                        String entryKind = item.optString("entry_kind", "alarm");
                        String entryTitle;
                        if (Intrinsics.areEqual(entryKind, "reminder")) {
                            // Reminders use their trimmed custom_text, or a fallback string when
                            // it is blank, in the same title resource that alarms use.
                            String trimmedText = StringUtils.trim(item.optString("custom_text", "")).toString();
                            String note;
                            if (!StringUtils2.isBlank(trimmedText)) {
                                note = trimmedText;
                            } else {
                                note = settingsAlarmHistoryActivity.getString(2131886212);
                                Intrinsics.checkNotNullExpressionValue(note, "getString(...)");
                            }
                            entryTitle = settingsAlarmHistoryActivity.getString(2131886470, personaName, note);
                            Intrinsics.checkNotNullExpressionValue(entryTitle, "getString(...)");
                        } else {
                            String goalValue = item.optString("goal_id", "");
                            String goalId = goalValue;
                            if (goalValue == null) {
                                goalId = "";
                            }
                            // Goal ids are matched in lower case, with aliases such as wind_down
                            // and winddown, or meds and medication, sharing one label.
                            String goalKey = goalId.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(goalKey, "toLowerCase(...)");
                            String goalLabel;
                            switch (goalKey) {
                                case "winddown":
                                case "wind_down":
                                    goalLabel = settingsAlarmHistoryActivity.getString(2131886431);
                                    break;
                                case "medication":
                                case "meds":
                                    goalLabel = settingsAlarmHistoryActivity.getString(2131886428);
                                    break;
                                case "meeting":
                                    goalLabel = settingsAlarmHistoryActivity.getString(2131886429);
                                    break;
                                case "workout":
                                    goalLabel = settingsAlarmHistoryActivity.getString(2131886432);
                                    break;
                                case "wake":
                                    goalLabel = settingsAlarmHistoryActivity.getString(2131886430);
                                    break;
                                default:
                                    // A blank or missing goal id falls back to the same label as
                                    // "wake". That label then goes through the
                                    // capitalise-and-replace step too.
                                    if (StringUtils2.isBlank(goalId)) {
                                        goalId = settingsAlarmHistoryActivity.getString(2131886430);
                                        Intrinsics.checkNotNullExpressionValue(goalId, "getString(...)");
                                    }
                                    if (goalId.length() > 0) {
                                        char goalFirst = Character.toUpperCase(goalId.charAt(0));
                                        String goalRest = goalId.substring(1);
                                        Intrinsics.checkNotNullExpressionValue(goalRest, "substring(...)");
                                        goalId = goalFirst + goalRest;
                                    }
                                    goalLabel = StringUtils2.replace(goalId, '_', ' ');
                                    break;
                            }
                            Intrinsics.checkNotNull(goalLabel);
                            entryTitle = settingsAlarmHistoryActivity.getString(2131886470, personaName, goalLabel);
                            Intrinsics.checkNotNullExpressionValue(entryTitle, "getString(...)");
                        }
                        // The title row shows the persona name together with the reminder note or
                        // goal label.
                        personaView.setText(entryTitle);
                        String outcome = item.optString("outcome", "");
                        Integer stringRes;
                        Integer colorRes;
                        // Outcome is matched exactly, with no lower-casing. Any value other than
                        // the three known ones, including a missing one, shows the same text as
                        // "dismissed" in a different colour. "timeout" uses the same colour
                        // resource as the reminder tint.
                        switch (outcome) {
                            case "confirmed":
                                stringRes = 2131886462;
                                colorRes = 2131034241;
                                break;
                            case "timeout":
                                stringRes = 2131886464;
                                colorRes = 2131034239;
                                break;
                            case "dismissed":
                                stringRes = 2131886463;
                                colorRes = 2131034266;
                                break;
                            default:
                                stringRes = 2131886463;
                                colorRes = 2131034249;
                                break;
                        }
                        // The pair only carries the two resource ids to the lines below.
                        ComponentPair outcomeStyle = new ComponentPair(stringRes, colorRes);
                        int textRes = ((Number) outcomeStyle.first).intValue();
                        int colorValue = ((Number) outcomeStyle.second).intValue();
                        TextView outcomeView = (TextView) itemView.findViewById(R.id.tv_item_outcome);
                        outcomeView.setText(settingsAlarmHistoryActivity.getString(textRes));
                        outcomeView.setTextColor(settingsAlarmHistoryActivity.getColor(colorValue));
                        TextView detailView = (TextView) itemView.findViewById(R.id.tv_item_detail);
                        int snoozeCount = item.optInt("snooze_count", 0);
                        // A zero, negative or missing snooze_count hides the snooze line.
                        if (snoozeCount > 0) {
                            detailView.setText(settingsAlarmHistoryActivity.getString(2131886471, Integer.valueOf(snoozeCount)));
                            detailView.setVisibility(0);
                        } else {
                            detailView.setVisibility(8);
                        }
                        TextView archivedView = (TextView) itemView.findViewById(R.id.tv_item_archived);
                        // The archived label shows only when entry_archived is true.
                        if (item.optBoolean("entry_archived", false)) {
                            archivedView.setText(settingsAlarmHistoryActivity.getString(2131886449));
                            archivedView.setVisibility(0);
                        } else {
                            archivedView.setVisibility(8);
                        }
                        ViewGroup rowParent = settingsAlarmHistoryActivity.listView;
                        if (rowParent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listView");
                            throw null;
                        }
                        rowParent.addView(itemView);
                        // Dividers go only after rows before the last index, so none follows the
                        // final entry; each is full width and 1 pixel tall.
                        if (j < fires.length() - 1) {
                            View divider = new View(settingsAlarmHistoryActivity);
                            divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
                            divider.setBackgroundColor(settingsAlarmHistoryActivity.getColor(2131034156));
                            ViewGroup dividerParent = settingsAlarmHistoryActivity.listView;
                            if (dividerParent == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listView");
                                throw null;
                            }
                            dividerParent.addView(divider);
                        }
                    }
                }
                // Pagination shows only with more than one page. On page 1 of 3, the prev button
                // is disabled at 0.4 alpha and the next button enabled at full alpha; on page 3 of
                // 3 it is the other way round.
                if (settingsAlarmHistoryActivity.totalPages > 1) {
                    View paginationView = settingsAlarmHistoryActivity.paginationView;
                    if (paginationView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paginationView");
                        throw null;
                    }
                    paginationView.setVisibility(0);
                    TextView pageIndicator = settingsAlarmHistoryActivity.pageIndicator;
                    if (pageIndicator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pageIndicator");
                        throw null;
                    }
                    // The indicator formats the current page and total pages into one string
                    // resource.
                    pageIndicator.setText(settingsAlarmHistoryActivity.getString(2131886465, Integer.valueOf(settingsAlarmHistoryActivity.currentPage), Integer.valueOf(settingsAlarmHistoryActivity.totalPages)));
                    View prevBtn = settingsAlarmHistoryActivity.prevBtn;
                    if (prevBtn == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prevBtn");
                        throw null;
                    }
                    prevBtn.setEnabled(settingsAlarmHistoryActivity.currentPage > 1);
                    View prevButton = settingsAlarmHistoryActivity.prevBtn;
                    if (prevButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prevBtn");
                        throw null;
                    }
                    int currentPage = settingsAlarmHistoryActivity.currentPage;
                    float dimAlpha = 0.4f;
                    prevButton.setAlpha(currentPage > 1 ? 1.0f : 0.4f);
                    View nextBtn = settingsAlarmHistoryActivity.nextBtn;
                    if (nextBtn == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
                        throw null;
                    }
                    nextBtn.setEnabled(settingsAlarmHistoryActivity.currentPage < settingsAlarmHistoryActivity.totalPages);
                    View nextButton = settingsAlarmHistoryActivity.nextBtn;
                    if (nextButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
                        throw null;
                    }
                    nextButton.setAlpha(settingsAlarmHistoryActivity.currentPage < settingsAlarmHistoryActivity.totalPages ? 1.0f : dimAlpha);
                } else {
                    // With one page or fewer, including the default of 0, pagination is hidden.
                    View paginationView = settingsAlarmHistoryActivity.paginationView;
                    if (paginationView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paginationView");
                        throw null;
                    }
                    paginationView.setVisibility(8);
                }
                return;
            case 8:
                SettingsDataActivity settingsDataActivity = (SettingsDataActivity) target;
                Intrinsics.checkNotNullParameter(settingsDataActivity, "this$0");
                // Shows the added, skipped and error counts from the ImportResult payload in one
                // toast.
                Toast.makeText(settingsDataActivity, settingsDataActivity.getString(2131886146, ((ImportResult) payload).added, ((ImportResult) payload).skipped, ((ImportResult) payload).errors), 1).show();
                return;
            case 9:
                SettingsProfileActivity settingsProfileActivity = (SettingsProfileActivity) target;
                int none = SettingsProfileActivity.NONE;
                Intrinsics.checkNotNullParameter(settingsProfileActivity, "this$0");
                // The trimmed name is saved only when it is non-empty and differs from
                // pendingDisplayName. The save is handed to ApiClient.runInBackground under the
                // "profile-save" label.
                String trimmed = StringUtils.trim((String) payload).toString();
                if (!Intrinsics.areEqual(trimmed, settingsProfileActivity.pendingDisplayName) && trimmed.length() != 0) {
                    ApiClient.runInBackground("profile-save", new BackgroundTask(settingsProfileActivity, 23, trimmed));
                }
                return;
            case 10:
                i = SplashActivity.NONE;
                SplashActivity splashActivity = (SplashActivity) payload;
                ((TextView) target).animate().alpha(0.0f).setDuration(300).withEndAction(new ActivityTask(27, splashActivity)).start();
                return;
            case 11:
                ReportQueue reportQueue = (ReportQueue) target;
                // getClass() throws at once if the queue is null, before its client is read.
                reportQueue.getClass();
                // Push queued reports at the highest priority, then release the waiting thread.
                try {
                    // A context with HIGHEST priority is derived from the client's context and
                    // passed to the uploader. Any exception is swallowed, so the latch below is
                    // counted down on every path and a thread waiting on it is not left blocked.
                    TransportHandle transportHandle = reportQueue.client;
                    DeliveryPriority priority = DeliveryPriority.HIGHEST;
                    DeliveryContext deliveryContext = ((DeliveryContext) transportHandle.context).withPriority(priority);
                    DeliveryRuntime.getInstance().uploader.upload(deliveryContext, 1);
                } catch (Exception unused) {
                }
                ((CountDownLatch) payload).countDown();
                return;
            default:
                // Every taskId outside 0 to 11 lands here.
                MutableStateFlow stateHolder = PreviewStateStore.states;
                SlotKey slotKey = (SlotKey) target;
                // The slot is invalidated in PreviewStateStore before ensureReady runs on the
                // shared PreviewController with the payload context. That context must be
                // non-null, or checkNotNull throws before ensureReady is reached.
                PreviewStateStore.invalidate(slotKey);
                PreviewController previewController = PreviewController.instance;
                Context context = (Context) payload;
                Intrinsics.checkNotNull(context);
                PreviewController.ensureReady(previewController, context, slotKey);
                return;
        }
    }
}
