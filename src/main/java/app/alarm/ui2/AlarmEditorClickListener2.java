/*
 * One listener type serves two editor rows; the constructor used picks the row and records it in
 * persona, and it sets only that row's view fields, leaving the other row's fields null. Every
 * click first checks readOnly and sends a read-only editor to sign-in instead. The persona path
 * reuses AlarmListFragment as the picker and hands it the activity's personas and an EditorViews
 * of the card. The one-shot path opens a CalendarFragment, whose day callback updates oneShotAt
 * and rebinds the day views.
 */
package app.alarm.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.alarm.async.CallbackLambda;
import app.alarm.async.MillisCallback;
import app.alarm.editor.EditorViews;

import com.galradex.aialarm.AlarmEditorActivity;

import java.util.List;

/**
 * Editor rows. The one-shot row opens the calendar; the picked day, at the editor's time, becomes
 * the one-shot time. The persona card opens the persona sheet, which writes the choice back into
 * the card's views.
 */
public final class AlarmEditorClickListener2 implements View.OnClickListener {
    public final AlarmEditorActivity activity;
    public final boolean persona;
    // The one-shot row: the views that the picked day binds again.
    public LinearLayout oneShotRow;
    public LinearLayout repeatDaysRow;
    public TextView repeatSummary;
    public SwitchCompat repeatSwitch;
    public List dayViews;
    // The persona card: the views that the persona sheet writes the choice into.
    public TextView audioCardTitle;
    public TextView personaValue;
    public ImageView personaIcon;
    public LinearLayout personaCard;
    public TextView personaSummary;

    public AlarmEditorClickListener2(LinearLayout oneShotRow, LinearLayout repeatDaysRow, TextView repeatSummary, SwitchCompat repeatSwitch, AlarmEditorActivity activity, List dayViews) {
        this.activity = activity;
        this.persona = false;
        this.oneShotRow = oneShotRow;
        this.repeatDaysRow = repeatDaysRow;
        this.repeatSummary = repeatSummary;
        this.repeatSwitch = repeatSwitch;
        this.dayViews = dayViews;
    }

    public AlarmEditorClickListener2(AlarmEditorActivity activity, TextView audioCardTitle, TextView personaValue, ImageView personaIcon, LinearLayout personaCard, TextView personaSummary) {
        this.activity = activity;
        this.persona = true;
        this.audioCardTitle = audioCardTitle;
        this.personaValue = personaValue;
        this.personaIcon = personaIcon;
        this.personaCard = personaCard;
        this.personaSummary = personaSummary;
    }

    @Override
    public final void onClick(View view) {
        AlarmEditorActivity activity = this.activity;
        // The check comes before either path, so a read-only editor opens no sheet and changes
        // nothing.
        if (activity.readOnly) {
            activity.promptSignIn();
            return;
        }
        if (this.persona) {
            EditorViews views = new EditorViews();
            views.host = activity;
            views.personaHeader = this.audioCardTitle;
            views.personaName = this.personaValue;
            views.personaAvatar = this.personaIcon;
            views.personaContainer = this.personaCard;
            views.summaryText = this.personaSummary;
            // The persona list goes into the sheet's alarms field, and the card's views go into
            // alarmAdapter.
            AlarmListFragment sheet = new AlarmListFragment();
            sheet.alarms = activity.personas;
            sheet.alarmAdapter = views;
            sheet.show(activity.getSupportFragmentManager(), "PersonaPickerSheet");
            return;
        }
        // The picked time is stored before the rebind, so the rebind runs with the new oneShotAt
        // already in place.
        MillisCallback onPicked = millis -> {
            activity.oneShotAt = millis;
            AlarmEditorActivity.bindDayViews(this.oneShotRow, this.repeatDaysRow, this.repeatSummary, this.repeatSwitch, activity, this.dayViews);
        };
        CalendarFragment calendar = new CalendarFragment();
        // Seeds the calendar's selection with the current one-shot time.
        calendar.selectedMillis = activity.oneShotAt;
        // The picked millis reach onPicked through a CallbackLambda of kind 22, which also holds
        // the activity.
        calendar.dayClickListener = new CallbackLambda(onPicked, 22, activity);
        calendar.show(activity.getSupportFragmentManager(), "oneshot_calendar");
    }
}
