/*
 * Long-press handler on a persona chip that toggles an audio preview for that persona, tracked
 * through AlarmListFragment's playingUri.
 */
package app.alarm.ui2;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;

import api.ApiClient;
import i6.Intrinsics;

public final class PersonaLongClickListener implements View.OnLongClickListener {
    public final Persona persona;
    public final AlarmListFragment fragment;

    public PersonaLongClickListener(Persona persona, AlarmListFragment alarmListFragment) {
        this.persona = persona;
        this.fragment = alarmListFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        Persona persona = this.persona;
        Intrinsics.e(persona, "$p");
        AlarmListFragment alarmListFragment = this.fragment;
        Intrinsics.e(alarmListFragment, "this$0");
        // A locked persona does nothing, but the press is still consumed.
        if (!persona.locked) {
            String str = alarmListFragment.playingUri;
            String str2 = persona.slug;
            // A long press on the persona that is already playing only stops playback. For any
            // other persona the current playback stops first, and its slug becomes playingUri
            // before the fetch starts.
            if (Intrinsics.areEqual(str, str2)) {
                alarmListFragment.releaseMediaPlayer();
            } else {
                alarmListFragment.releaseMediaPlayer();
                alarmListFragment.playingUri = str2;
                Context contextH = alarmListFragment.h();
                if (contextH != null) {
                    // The fetch runs as the background task persona-preview-fetch and carries the
                    // WebView cookie stored for the server base read from the aialarm.server
                    // system property.
                    String str3 = q6.e_2.L0(System.getProperty("aialarm.server", "https://service.example"), '/');
                    String cookie = CookieManager.getInstance().getCookie(str3);
                    ApiClient.runInBackground("persona-preview-fetch", new MagicReminderBaker(alarmListFragment, str2, contextH, cookie));
                }
            }
        }
        // Returning true consumes the long press, so the chip's normal click listener does not
        // fire as well.
        return true;
    }
}
