/*
 * Single-choice dialog: bindViews fills the chcRows container with one inflated row per ListItem
 * in items, under the title. Each row shows its label in bold medium type. The emoji and subtitle
 * views are shown or hidden by the q6.m_2.j0 test on their strings. A radio background is chosen
 * by comparing the row's value with selectedValue. Clicks go to an AlarmClickListener built with
 * this fragment, kind 1 and that row's item. The rows reflect title, items and selectedValue as
 * they stand when bindViews runs.
 */
package app.alarm.ui2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alarm.dialog.BaseDialogFragment;

import com.galradex.aialarm.R;

import java.util.List;

public final class ChoiceListFragment extends BaseDialogFragment {
    public String selectedValue;
    public kotlin.jvm.internal.Lambda onSelected;
    public String title = "";
    /**
     * This must hold only ListItem objects, because bindViews casts every element.
     */
    public List items = U5.v_2.p;

    @Override // app.alarm.dialog.BaseDialogFragment
    public final int K() {
        // Supplies the inset dialog theme style to the base class.
        return R.style.DialogThemeInset;
    }

    @Override // app.alarm.dialog.BaseDialogFragment
    public final View inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        i6.h.e(layoutInflater, "inflater");
        // Because attachToRoot is false, the view is returned instead of being added to viewGroup
        // here.
        View inflate = layoutInflater.inflate(R.layout.dialog_choice_dialog, viewGroup, false);
        i6.h.d(inflate, "inflate(...)");
        return inflate;
    }

    @Override // app.alarm.dialog.BaseDialogFragment
    public final void bindViews(View view) {
        i6.h.e(view, "view");
        ((TextView) view.findViewById(R.id.chcT)).setText(this.title);
        final ViewGroup viewGroup = (LinearLayout) view.findViewById(R.id.chcRows);
        // Clears earlier rows so that binding again does not duplicate them.
        viewGroup.removeAllViews();
        final LayoutInflater from = LayoutInflater.from(F());
        for (ListItem listItem : (List<ListItem>) this.items) {
            View inflate = from.inflate(R.layout.item_choice_row, viewGroup, false);
            TextView textView = (TextView) inflate.findViewById(R.id.chcrT);
            textView.setText(listItem.label);
            TextView textView2 = (TextView) inflate.findViewById(R.id.chcrE);
            String str = listItem.emoji;
            if (!q6.m_2.j0(str)) {
                textView2.setText(str);
                textView2.setAlpha(1.0f);
                textView2.setVisibility(View.VISIBLE);
            } else {
                textView2.setVisibility(View.GONE);
            }
            // Style 1 is Typeface.BOLD, applied on top of the medium family.
            textView.setTypeface(Typeface.create("sans-serif-medium", 0), 1);
            textView.setAlpha(1.0f);
            TextView textView3 = (TextView) inflate.findViewById(R.id.chcrS);
            String str2 = listItem.subtitle;
            if (!q6.m_2.j0(str2)) {
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(str2);
                textView3.setAlpha(1.0f);
            } else {
                textView3.setVisibility(View.GONE);
            }
            // i6.h.a compares the row's value with selectedValue to pick the selected or
            // unselected radio background, and this happens only while the row is built.
            inflate.findViewById(R.id.chcrC).setBackgroundResource(i6.h.a(listItem.value, this.selectedValue) ? R.drawable.bg_radio_selected : R.drawable.bg_radio_unselected);
            inflate.setOnClickListener(new AlarmClickListener(this, 1, listItem));
            viewGroup.addView(inflate);
        }
    }
}
