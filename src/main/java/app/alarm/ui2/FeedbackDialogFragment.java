/*
 * Sets up a feedback dialog whose view is inflated from a layout. Four category buttons are mapped
 * to their FeedbackCategory values and given MultiClickListener instances, and the category field
 * drives their styling through updateCategoryButtons. A character count follows the text box
 * through CharCountWatcher. Two more buttons get a MultiClickListener holding the text box and
 * context, and an ActionClickListener.
 */
package app.alarm.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.alarm.actions.ActionClickListener;

import java.util.Map;
import java.util.Set;

public final class FeedbackDialogFragment extends q4.f_2 {
    /**
     * The chosen category; while it is null, no button is styled as selected.
     */
    public FeedbackCategory category;

    @Override
    public final void B(View view) {
        Context context = F();
        EditText editText = (EditText) view.findViewById(2131296654);
        TextView textView = (TextView) view.findViewById(2131296653);
        AppCompatButton toggleButton = (AppCompatButton) view.findViewById(2131296655);
        AppCompatButton toggleButton2 = (AppCompatButton) view.findViewById(2131296647);
        // Each category is paired with its button so one map serves both the listeners and the
        // styling.
        Map mapOf = U5.z_2.n0(new T5.g_2[]{new T5.g_2(FeedbackCategory.BUG, view.findViewById(2131296648)), new T5.g_2(FeedbackCategory.IDEA, view.findViewById(2131296649)), new T5.g_2(FeedbackCategory.QUESTION, view.findViewById(2131296651)), new T5.g_2(FeedbackCategory.OTHER, view.findViewById(2131296650))});
        for (Map.Entry entry : (Set<Map.Entry>) mapOf.entrySet()) {
            FeedbackCategory feedbackCategory = (FeedbackCategory) entry.getKey();
            ((AppCompatButton) entry.getValue()).setOnClickListener(new MultiClickListener(this, feedbackCategory, mapOf, 2));
        }
        updateCategoryButtons(mapOf);
        // The count label starts at 0 so it is filled before the first edit.
        textView.setText(k().getString(2131886401, new Object[]{0}));
        editText.addTextChangedListener(new CharCountWatcher(textView, this));
        toggleButton.setOnClickListener(new MultiClickListener(this, editText, context, 3));
        toggleButton2.setOnClickListener(new ActionClickListener(6, this));
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup viewGroup) {
        View inflate = inflater.inflate(2131492908, viewGroup, false);
        return inflate;
    }

    @Override
    public final int K() {
        return 2131952232;
    }

    public final void updateCategoryButtons(Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            FeedbackCategory feedbackCategory = (FeedbackCategory) entry.getKey();
            AppCompatButton toggleButton = (AppCompatButton) entry.getValue();
            // At most one button, the one whose category equals the field, gets the selected
            // background and text colour; all others get the unselected pair.
            boolean z = feedbackCategory == this.category;
            toggleButton.setBackgroundResource(z ? 2131165330 : 2131165328);
            toggleButton.setTextColor(k().getColor(z ? 2131034244 : 2131034246, null));
        }
    }
}
