/*
 * Tints a row view with the category's color resource and passes the strong flag through to
 * ActionCategories.applyTint.
 */
package schedule;

import android.view.View;

import app.alarm.category.ActionCategories;
import app.alarm.category.ActionCategory;

public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    public static void applyCategory(View row, ActionCategory category, boolean strong) {
        ActionCategories.applyTint(row, category.colorRes, strong);
    }
}
