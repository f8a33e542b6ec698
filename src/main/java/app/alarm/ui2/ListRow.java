package app.alarm.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.alarm.async.Format;

/**
 * Row with value equality over id, title, status and the tap callback.
 */
public final class ListRow {

    public final Lambda onTap;

    public final String id;

    public final String title;

    public final PermissionState status;

    public ListRow(String id, String title, PermissionState permissionState, Function0 onTap) {
        this.id = id;
        this.title = title;
        this.status = permissionState;
        // onTap must be a Lambda; any other Function0 fails this cast.
        this.onTap = (Lambda) onTap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ListRow) {
            ListRow listRow = (ListRow) obj;
            if (this.id.equals(listRow.id)) {
                // Lambdas compare by identity, so two rows built with separate lambda instances
                // are unequal even when id, title and status match.
                if (this.title.equals(listRow.title) && this.status == listRow.status && this.onTap.equals(listRow.onTap)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // None of the fields are null-checked before use, so none of them may be null.
        return this.onTap.hashCode() + ((this.status.hashCode() + Format.hashString(this.id.hashCode() * 31, 31, this.title)) * 31);
    }

    public final String toString() {
        return "Row(id=" + this.id + ", title=" + this.title + ", status=" + this.status + ", onTap=" + this.onTap + ")";
    }
}
