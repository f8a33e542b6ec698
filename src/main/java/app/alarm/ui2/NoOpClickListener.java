/*
 * Setting this makes a view clickable while its clicks change nothing.
 */
package app.alarm.ui2;

import android.view.View;

import com.galradex.aialarm.AlarmEditorActivity;

/** Click listener that does nothing. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = AlarmEditorActivity.DEFAULT_FLAGS;
    }
}
