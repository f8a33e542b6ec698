/*
 * Caches a list row's root, icon and label views, looked up once by id from the row layout,
 * together with the list fragment. Binding code can then reach them without searching the view
 * tree again.
 */
package app.alarm.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galradex.aialarm.R;

import recycler.ItemHolder;

public final class ItemViewHolder extends ItemHolder {
    public final View rowView;
    public final ImageView iconView;
    public final TextView labelView;
    public final AlarmListFragment fragment;

    public ItemViewHolder(AlarmListFragment alarmListFragment, View view) {
        super(view);
        this.fragment = alarmListFragment;
        this.rowView = view.findViewById(R.id.row_root);
        this.iconView = (ImageView) view.findViewById(R.id.row_icon);
        this.labelView = (TextView) view.findViewById(R.id.row_label);
    }
}
