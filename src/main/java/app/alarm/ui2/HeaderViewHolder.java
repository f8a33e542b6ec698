/*
 * Holder for PersonaListAdapter's divider rows; it looks up the tvHeader text view once, so each
 * bind only sets its text.
 */
package app.alarm.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galradex.aialarm.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public HeaderViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.tvHeader);
    }
}
