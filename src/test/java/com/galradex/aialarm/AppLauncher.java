package com.galradex.aialarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Starts the app as Android would: the launcher Activity from the manifest, then each one it forwards to. */
final class AppLauncher {
    private AppLauncher() {}

    /** The controller of the last screen opened: its get() is the screen shown, also after a recreate. */
    static ActivityController<? extends Activity> shown;

    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Opens the Activity the intent names and follows hand-offs (start another, then finish). The
     * splash hands on after 1.4 s and a 0.3 s fade, so the clock moves on 2 s there. Frames come at
     * a display's pace (16 ms) while the hops run, so a screen that animates for good (the ringing
     * screen's pulse) lets the looper settle; each hop gets 100 ms of them.
     */
    static Activity follow(Intent intent) throws ClassNotFoundException {
        Activity current = null;
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        try {
            for (int hop = 0; intent != null && hop < 8; hop++) {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                current = (shown = Robolectric.buildActivity(type, intent).setup()).get();
                for (int ms = 0; ms < (current instanceof SplashActivity ? 2000 : 100); ms += 16) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                }
                Intent next = shadowOf(current).getNextStartedActivity();
                intent = current.isFinishing() ? next : null;
            }
        } finally {
            ShadowChoreographer.setPostFrameCallbackDelay(0);
        }
        return current;
    }

    /** The text of every shown TextView under the Activity's window, in layout order. */
    static List<String> visibleText(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The clickable view holding a line with this text: a Compose button, or a layout or text made clickable. */
    static View control(Activity activity, String text) {
        View found = control(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no control " + text + " in " + visibleText(activity));
        return found;
    }

    private static View control(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return v;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = control(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Taps the shown control holding this text, then lets the screen compose what the tap changed. */
    static void tap(Activity activity, String text) {
        View v = control(activity, text);
        if (!v.isShown()) throw new AssertionError(text + " is not shown");
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the shown text field at this index, then lets the screen compose the change. */
    static void type(Activity activity, int index, String text) {
        List<EditText> out = new ArrayList<>();
        fields(activity.getWindow().getDecorView(), out);
        out.get(index).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fields(View view, List<EditText> out) {
        if (view instanceof EditText && view.isShown()) out.add((EditText) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
