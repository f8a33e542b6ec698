/*
 * One-argument callback for the sign-in screen, whose mode picks the job. Mode 0 enters guest mode
 * and switches to the alarms screen. Mode 1 saves a chosen language code and applies it. Any other
 * mode opens a URL. Every mode returns kotlin.Unit.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import app.alarm.audio.AudioCacheUtils;

import app.alarm.ui.AppHelpers;

import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.SignInActivity;

import java.util.List;

public final class SignInAction extends i6.i_2 implements h6.c_2 {
    public final int mode;
    public final SignInActivity activity;

    @Override // h6.c_2
    public final Object c(Object obj) {
        SignInActivity signInActivity = this.activity;
        kotlin.Unit unit = T5.m_2.a;
        Object result = switch (this.mode) {
            case 0 -> {
                String str = (String) obj;
                i6.h.e(str, "it");
                List list = SignInActivity.SUPPORTED_LANGUAGES;
                // Clears the logged-out flag and sets guest mode before the alarms screen starts.
                AudioCacheUtils.setLoggedOut(signInActivity, false);
                AudioCacheUtils.setGuestMode(signInActivity, true);
                Intent intent = new Intent(signInActivity, NativeAlarmsActivity.class);
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the alarms
                // screen opens in a fresh task and finish() closes sign-in. The string argument is
                // not otherwise used.
                intent.setFlags(268468224);
                signInActivity.startActivity(intent);
                signInActivity.finish();
                yield unit;
            }
            case 1 -> {
                String str2 = (String) obj;
                i6.h.e(str2, "code");
                SharedPreferences sharedPreferences = signInActivity.getSharedPreferences("ai_alarm_prefs", 0);
                i6.h.d(sharedPreferences, "getSharedPreferences(...)");
                // apply() updates the in-memory preferences at once, so
                // AppHelpers.applyStoredLanguage sees the new code even before the disk write.
                sharedPreferences.edit().putString("preferred_language", str2).apply();
                AppHelpers.applyStoredLanguage(signInActivity);
                yield unit;
            }
            default -> {
                String str3 = (String) obj;
                i6.h.e(str3, "url");
                try {
                    // The object from J.M_2(5, false).a() supplies the intent in q and the start
                    // options in r.
                    android.support.v4.media.session.p_2 customTabs = new J.M_2(5, false).a();
                    Intent viewIntent = (Intent) customTabs.q;
                    viewIntent.setData(Uri.parse(str3));
                    signInActivity.startActivity(viewIntent, (Bundle) customTabs.r);
                    obj = unit;
                } catch (Throwable th) {
                    // Any throwable from building or starting that intent is captured through
                    // k6.a_2.m into obj instead of propagating.
                    obj = k6.a_2.m(th);
                }
                // When T5.i_2.a finds an error in obj, a plain ACTION_VIEW intent for the same URL
                // is tried, and a failure there is captured the same way and dropped.
                if (T5.i_2.a(obj) != null) {
                    try {
                        signInActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str3)));
                    } catch (Throwable th2) {
                        k6.a_2.m(th2);
                    }
                }
                yield unit;
            }
        };
        return result;
    }

    public SignInAction(SignInActivity signInActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = signInActivity;
    }
}
