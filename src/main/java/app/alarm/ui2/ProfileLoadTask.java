/*
 * Runs one of two account jobs for SettingsProfileActivity when d() is called: mode 0 loads the
 * profile, and any other mode logs out. Both jobs hand their outcome to the UI only through
 * runOnUiThread, using a runnable built around the activity. Both return the same unit value
 * whatever happens.
 */
package app.alarm.ui2;

import android.webkit.CookieManager;

import com.galradex.aialarm.SettingsProfileActivity;

import org.json.JSONObject;

import app.alarm.audio.AudioCacheUtils;
import api.ApiClient;
import app.playback.DispatchRunnable;

public final class ProfileLoadTask extends i6.i_2 implements h6.a_2 {
    public final int mode;
    public final SettingsProfileActivity activity;

    public ProfileLoadTask(SettingsProfileActivity settingsProfileActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = settingsProfileActivity;
    }

    @Override // h6.a_2
    public final Object d() {
        switch (this.mode) {
            case 0:
                kotlin.Unit result = T5.m_2.a;
                SettingsProfileActivity settingsProfileActivity = this.activity;
                Object obj = result;
                // Errors are caught. If the request throws, profileJson and profileSnapshot keep
                // their previous values and loaded becomes false. A missing "user" or "profile"
                // key sets the matching field to null.
                try {
                    JSONObject jsonObject = ApiClient.get(settingsProfileActivity, "me");
                    settingsProfileActivity.profileJson = jsonObject.optJSONObject("user");
                    settingsProfileActivity.profileSnapshot = jsonObject.optJSONObject("profile");
                } catch (Throwable e) {
                    obj = k6.a_2.m(e);
                }
                boolean loaded = !(obj instanceof kotlin.Result.Failure);
                settingsProfileActivity.runOnUiThread(new DispatchRunnable(loaded, settingsProfileActivity, 4));
                return result;
            default:
                SettingsProfileActivity profileActivity = this.activity;
                try {
                    // A failed logout request is ignored, and the local sign-out below runs
                    // regardless.
                    ApiClient.post(profileActivity, "logout", new JSONObject());
                } catch (Throwable e) {
                    k6.a_2.m(e);
                }
                i6.h.e(profileActivity, "ctx");
                // Auth data is cleared both before and after cookies are removed. The account is
                // then marked logged out, with status "unsigned", a timestamp of 0 and an empty
                // JSON object.
                AudioCacheUtils.clearAuth(profileActivity);
                CookieManager instance = CookieManager.getInstance();
                instance.removeAllCookies(null);
                instance.flush();
                AudioCacheUtils.clearAuth(profileActivity);
                AudioCacheUtils.setLoggedOut(profileActivity, true);
                AudioCacheUtils.setAccountTimestamp(profileActivity, 0L);
                AudioCacheUtils.setAccountStatus(profileActivity, "unsigned");
                AudioCacheUtils.setAccountJson(profileActivity, "{}");
                // The final flush is wrapped so that a failure there still lets the UI runnable
                // post.
                try {
                    CookieManager.getInstance().flush();
                } catch (Throwable e) {
                    k6.a_2.m(e);
                }
                profileActivity.runOnUiThread(new SettingsProfileRunnable(profileActivity, 2));
                return T5.m_2.a;
        }
    }
}
