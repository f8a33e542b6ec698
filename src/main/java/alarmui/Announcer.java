package alarmui;

import android.app.Activity;
import android.view.View;

/** Speaks a change to the alarm list through the accessibility service (TalkBack). */
public final class Announcer {
    private Announcer() {
    }

    public static void announce(Activity activity, String label) {
        View root = activity.getWindow().getDecorView();
        if (label != null && !label.trim().isEmpty()) root.announceForAccessibility(label);
    }
}
