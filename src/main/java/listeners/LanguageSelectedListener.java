/*
 * Copies the code of the entry at the picked spinner position into the activity's language field;
 * the kind argument is not kept.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.galradex.aialarm.OnboardingActivity;

/**
 * Onboarding language spinner (kind 1): the picked entry becomes the wizard's language.
 */
public final class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    public final OnboardingActivity activity;

    public LanguageSelectedListener(int kind, OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.languages directly, so the spinner entries must keep the
        // same order as that list.
        this.activity.language = this.activity.languages.get(position).code;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
