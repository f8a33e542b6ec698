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
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final Object e;

    public AlarmEditorClickListener2(LinearLayout oneShotRow, LinearLayout repeatDaysRow, TextView repeatSummary, SwitchCompat repeatSwitch, AlarmEditorActivity activity, List dayViews) {
        this.activity = activity;
        this.persona = false;
        this.a = oneShotRow;
        this.b = repeatDaysRow;
        this.c = repeatSummary;
        this.d = repeatSwitch;
        this.e = dayViews;
    }

    public AlarmEditorClickListener2(AlarmEditorActivity activity, TextView audioCardTitle, TextView personaValue, ImageView personaIcon, LinearLayout personaCard, TextView personaSummary) {
        this.activity = activity;
        this.persona = true;
        this.a = audioCardTitle;
        this.b = personaValue;
        this.c = personaIcon;
        this.d = personaCard;
        this.e = personaSummary;
    }

    @Override
    public final void onClick(View view) {
        AlarmEditorActivity activity = this.activity;
        if (activity.readOnly) {
            activity.promptSignIn();
            return;
        }
        if (this.persona) {
            EditorViews views = new EditorViews();
            views.host = activity;
            views.personaHeader = this.a;
            views.personaName = this.b;
            views.personaAvatar = this.c;
            views.personaContainer = this.d;
            views.summaryText = this.e;
            AlarmListFragment sheet = new AlarmListFragment();
            sheet.alarms = activity.personas;
            sheet.alarmAdapter = views;
            sheet.show(activity.getSupportFragmentManager(), "PersonaPickerSheet");
            return;
        }
        MillisCallback onPicked = millis -> {
            activity.oneShotAt = millis;
            AlarmEditorActivity.bindDayViews((LinearLayout) this.a, (LinearLayout) this.b, (TextView) this.c, (SwitchCompat) this.d, activity, (List) this.e);
        };
        CalendarFragment calendar = new CalendarFragment();
        calendar.selectedMillis = activity.oneShotAt;
        calendar.dayClickListener = new CallbackLambda(onPicked, 22, activity);
        calendar.show(activity.getSupportFragmentManager(), "oneshot_calendar");
    }
}
