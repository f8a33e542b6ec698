// Stand-in for androidx.core.widget.AutoSizeableTextView.
package androidx.core.widget;

public interface AutoSizeableTextView {
    void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);
}
