/*
 * Holds the row data shown by the choice list. Label and value are required, subtitle is always
 * empty, and emoji is the passed string unless bit 32 of the mask is set. equals and hashCode
 * cover all four fields, so two items are equal only when label, value, subtitle and emoji all
 * match.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

public final class ListItem {
    public final String label;
    public final String value;
    public final String subtitle;
    public final String emoji;

    /**
     * With i = 32 the emoji argument is ignored and "" is stored; with i = 0 it is stored as
     * given. No other bit of i is read.
     */
    public ListItem(String label, String value, String emoji, int i) {
        i6.h.e(label, "label");
        i6.h.e(value, "value");
        String emojiOrDefault = (i & 32) != 0 ? "" : emoji;
        this.label = label;
        this.value = value;
        this.subtitle = "";
        this.emoji = emojiOrDefault;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListItem) {
                ListItem listItem = (ListItem) obj;
                if (i6.h.a(this.label, listItem.label) && i6.h.a(this.value, listItem.value) && this.subtitle.equals(listItem.subtitle) && this.emoji.equals(listItem.emoji)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds label, value, subtitle and a fixed false, then adds the emoji hash, covering the
        // same fields equals compares.
        int hash = Format.hashBoolean(Format.hashString(Format.hashString(this.label.hashCode() * 31, 31, this.value), 961, this.subtitle), 31, false);
        return this.emoji.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The header=null and locked=false parts are fixed text; this class has no such fields.
        return Format.appendTail(new StringBuilder("Item(label=").append(this.label).append(", value=").append(this.value).append(", subtitle=")
                .append(this.subtitle).append(", header=null, locked=false, emoji="), this.emoji, ")");
    }
}
