/*
 * Multi-select dialog: bindViews lists one row per PickerItem in items under the title and wires
 * up the Done button. A row's indicator shows the selected background when selectedValues contains
 * the item's value. Row clicks go to a MultiClickListener given this fragment, the item and that
 * indicator view. Done goes to an ActionClickListener of kind 4 holding this fragment.
 */
package app.alarm.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.alarm.actions.ActionClickListener;
import app.alarm.dialog.BaseDialogFragment;

import com.galradex.aialarm.R;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MultiChoiceFragment extends BaseDialogFragment {
    public SettingsPickCallback callback;
    public String title = "";
    /**
     * The field is typed Object but read as an Iterable of PickerItem, so anything else fails with
     * ClassCastException in bindViews.
     */
    public Object items = U5.v_2.p;
    /**
     * A LinkedHashSet holds no duplicate values and keeps values in the order they were added.
     */
    public Set selectedValues = new LinkedHashSet<>();

    @Override // app.alarm.dialog.BaseDialogFragment
    public final int K() {
        return R.style.DialogThemeInset;
    }

    @Override // app.alarm.dialog.BaseDialogFragment
    public final View inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        i6.h.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_multi_choice, viewGroup, false);
        i6.h.d(inflate, "inflate(...)");
        return inflate;
    }

    @Override // app.alarm.dialog.BaseDialogFragment
    public final void bindViews(View view) {
        i6.h.e(view, "view");
        ((TextView) view.findViewById(R.id.mcV)).setText(this.title);
        ViewGroup linearLayout = (LinearLayout) view.findViewById(R.id.mcRows);
        // Clears earlier rows so that binding again does not duplicate them.
        linearLayout.removeAllViews();
        LayoutInflater from = LayoutInflater.from(F());
        for (Iterator iterator = ((Iterable) this.items).iterator(); iterator.hasNext();) {
            PickerItem pickerItem = (PickerItem) iterator.next();
            View inflate = from.inflate(R.layout.item_multi_choice_row, linearLayout, false);
            View findViewById = inflate.findViewById(R.id.mcrC);
            TextView textView2 = (TextView) inflate.findViewById(R.id.mcrT);
            textView2.setText(pickerItem.label);
            // Selection is read from selectedValues once per row, while the row is built.
            findViewById.setBackgroundResource(this.selectedValues.contains(pickerItem.value) ? R.drawable.bg_radio_selected : R.drawable.bg_radio_unselected);
            // Each row gets its own listener, which receives the indicator view as well as the
            // item.
            inflate.setOnClickListener(new MultiClickListener(this, pickerItem, findViewById, 1));
            linearLayout.addView(inflate);
        }
        ((AppCompatButton) view.findViewById(R.id.mcDone)).setOnClickListener(new ActionClickListener(4, this));
    }
}
