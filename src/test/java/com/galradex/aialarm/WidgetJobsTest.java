/*
 * Tests run under Robolectric against a local server whose address goes into the aialarm.server
 * system property once for the class. The helpers share the test Application and the paused main
 * looper. Each screen is built through Robolectric, then idle() drains posted main-thread work so
 * gating checks, toasts and dialogs have run before any assert. Sign-in goes through an ApiClient
 * register followed by saving the "me" profile. Feature flags are written into the ai_alarm_prefs
 * preferences before a screen opens. Widgets are created through the shadow widget manager, and
 * their PendingIntents are looked up with FLAG_NO_CREATE, so a null result means the provider
 * never registered one.
 */
package com.galradex.aialarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import server.StandInServer;

/** Section 10: the home-screen widgets, the quick voice capture screen and the hold-to-talk mic. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    @BeforeClass
    public static void server() throws Exception {
        // Set before any activity is built, so every test in the class reaches the address this
        // single start call returned.
        System.setProperty("aialarm.server", StandInServer.start(0));
    }

    static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Runs everything queued on the paused main looper; without it, posted work such as gate
     * checks, toasts or dialogs would not have happened yet when the asserts run.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Shadow of the platform widget manager, which can create widget instances and inflate their
     * RemoteViews so the tests can inspect them.
     */
    static ShadowAppWidgetManager widgets() { return shadowOf(AppWidgetManager.getInstance(app())); }

    /**
     * Registers a new account with password pw, then stores the server's "me" response as the
     * local profile; the test fails here if registration is refused.
     */
    static void signInFree(String email) {
        assertTrue(ApiClient.authRequest(app(), "register", email, "pw").ok);
        ApiClient.saveProfile(app(), ApiClient.get(app(), "me"));
    }

    /**
     * setup() takes the activity through create, start and resume, and the idle that follows lets
     * its sign-in, flag and mic checks finish before the caller asserts.
     */
    static QuickMagicActivity openQuickMagic() {
        QuickMagicActivity a = Robolectric.buildActivity(QuickMagicActivity.class,
                new Intent(app(), QuickMagicActivity.class)).setup().get();
        idle();
        return a;
    }

    /**
     * A blocked capture screen must do three things: finish, leave the given string resource as
     * the latest toast, and start the alarm list as its next activity.
     */
    static void assertClosedWith(QuickMagicActivity a, int message) {
        assertTrue(a.isFinishing());
        assertEquals(app().getString(message), ShadowToast.getTextOfLatestToast());
        assertEquals(NativeAlarmsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** V1: each Quick Magic widget's button opens the quick capture screen (one PendingIntent per widget id). */
    @Test
    public void quickMagicWidgetButtonOpensCapture() {
        // Creating the widget makes the shadow run the provider's update, which is where the
        // button and its PendingIntent get built.
        int id = widgets().createWidget(QuickMagicWidgetProvider.class, R.layout.widget_quick_magic);
        View button = widgets().getViewFor(id).findViewById(R.id.widget_magic_button);
        // FLAG_NO_CREATE only finds an existing PendingIntent with the same request code (the
        // widget id) and an equal intent, and gives null otherwise, so a non-null result proves
        // the provider registered one for this id.
        PendingIntent pending = PendingIntent.getActivity(app(), id, new Intent(app(), QuickMagicActivity.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(button);
        assertNotNull(pending);
        // The intent saved inside the PendingIntent is what a tap on the widget would launch.
        Intent tap = shadowOf(pending).getSavedIntent();
        assertEquals(QuickMagicActivity.class.getName(), tap.getComponent().getClassName());
        // The flags must match exactly: NEW_TASK is needed to start an activity from outside an
        // activity context, and NO_HISTORY keeps the capture screen off the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY, tap.getFlags());
    }

    /** V2 + gate 10: the capture screen closes with a message for a signed-out user, with the flag off, and with the mic denied. */
    @Test
    public void quickMagicClosesWhenBlockedFlagOffOrMicDenied() {
        // Nobody is signed in yet, so the sign-in gate is the first to close the screen.
        assertClosedWith(openQuickMagic(), R.string.blocked_feature_generic);

        signInFree("v2@example.invalid");
        // The user is now signed in, and committing false makes the flag gate the one that closes
        // the screen next.
        app().getSharedPreferences("ai_alarm_prefs", 0).edit().putBoolean("ff_reminders", false).commit();
        assertClosedWith(openQuickMagic(), R.string.quick_magic_flag_off);

        app().getSharedPreferences("ai_alarm_prefs", 0).edit().putBoolean("ff_reminders", true).commit();
        QuickMagicActivity a = openQuickMagic();
        assertEquals(7301, shadowOf(a).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED; handing the result in directly mimics the user refusing the
        // mic.
        a.onRequestPermissionsResult(7301, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {-1});
        assertClosedWith(a, R.string.quick_magic_mic_denied);
    }

    /** V2: flag on and mic granted: recording starts; stop uploads the clip, deletes it, and (no transcript) closes with a message. */
    @Test
    public void quickMagicRecordsThenUploadsOnStop() throws Exception {
        signInFree("v2b@example.invalid");
        // Granting before the screen opens lets it start recording at once without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        QuickMagicActivity a = openQuickMagic();
        assertTrue(!a.isFinishing());
        assertTrue(a.recorder.recording);
        java.io.File clip = a.recorder.outputFile;
        assertTrue(clip.getPath().contains("magic" + java.io.File.separator + "magic_") && clip.getName().endsWith(".m4a"));
        // The platform recorder under test writes nothing: put the bytes the mic would have written.
        java.nio.file.Files.write(clip.toPath(), new byte[] {1, 2, 3, 4});
        a.findViewById(R.id.stop_label).performClick();
        // Stopping starts work that completes later, so the loop alternates draining the main
        // looper with short sleeps until the screen finishes or 5 seconds pass; the assert below
        // catches a timeout.
        long end = System.currentTimeMillis() + 5000;
        while (!a.isFinishing() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(a.isFinishing());
        assertTrue(!clip.exists());
        assertEquals(app().getString(R.string.quick_magic_rec_failed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sends only an ACTION_DOWN at (1,1) to the mic button, because the hold-to-talk mic reacts to
     * the press rather than to a click; the list is returned so callers can check its magicEffect
     * recorder.
     */
    static NativeAlarmsActivity pressMic() {
        NativeAlarmsActivity list = Robolectric.buildActivity(NativeAlarmsActivity.class,
                new Intent(app(), NativeAlarmsActivity.class)).setup().get();
        idle();
        // Drops whatever the list started while opening, so a later getNextStartedActivity sees
        // only what the press started.
        shadowOf(app()).clearNextStartedActivities();
        long t = SystemClock.uptimeMillis();
        list.findViewById(R.id.native_magic_button).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        return list;
    }

    /** V3 + gate 10: a signed-out user pressing the list's mic, even with the flag on, gets the sign-in sheet, no recording. */
    @Test
    public void micPressSignedOutShowsSignInSheet() {
        // Both flags are written before the list is built, so being signed out is the only thing
        // that can stop the press.
        app().getSharedPreferences("ai_alarm_prefs", 0).edit().putBoolean("onboarding_completed", true)
                .putBoolean("ff_reminders", true).commit();
        NativeAlarmsActivity list = pressMic();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(!list.magicEffect.recording);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        // The sheet's title and call-to-action are checked by raw resource ids against raw string
        // ids.
        assertEquals(app().getString(2131886579), ((TextView) d.findViewById(2131297202)).getText().toString());
        View cta = d.findViewById(2131297199);
        assertEquals(app().getString(2131886259), ((TextView) cta).getText().toString());
        assertTrue(cta.isShown());
        cta.performClick();
        idle();
        assertEquals(SignInActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** V3: a signed-in user with the server's flag on records; first the mic is asked for (17185). */
    @Test
    public void micPressSignedInUserAsksForMic() {
        signInFree("v3@example.invalid");
        NativeAlarmsActivity list = pressMic();
        // A signed-in user gets no sheet; the press starts the platform's permission request
        // activity instead.
        assertEquals(null, ShadowDialog.getLatestDialog());
        Intent ask = shadowOf(app()).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertEquals(17185, shadowOf(list).getLastRequestedPermission().requestCode);
        // Once the mic is granted, a second press goes straight to recording without asking again.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        long t = SystemClock.uptimeMillis();
        list.findViewById(R.id.native_magic_button).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(list.magicEffect.recording);
    }

    /** V4: the next-reminder widget shows a dash with nothing scheduled and its tap opens the list. */
    @Test
    public void nextReminderWidgetShowsPlaceholderAndOpensList() {
        // The widget is inflated from the platform's one-line list layout, and the widget's text
        // is then read from its text1 view.
        int id = widgets().createWidget(NextReminderWidgetProvider.class, android.R.layout.simple_list_item_1);
        TextView text = widgets().getViewFor(id).findViewById(android.R.id.text1);
        assertEquals("—", text.getText().toString());
        // Non-null only if the provider registered a PendingIntent for this widget id that is
        // aimed at the list.
        PendingIntent pending = PendingIntent.getActivity(app(), id, new Intent(app(), NativeAlarmsActivity.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(pending);
    }
}
