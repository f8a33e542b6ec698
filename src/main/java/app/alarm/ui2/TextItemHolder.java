/*
 * RecyclerView view holder whose item view is a single TextView, kept in a typed field.
 */
package app.alarm.ui2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextItemHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
