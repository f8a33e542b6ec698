package com.galradex.aialarm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.diagnostics.ErrorReporter;
import logging.ErrorLog;
import api.ApiClient;
import tasks.BackgroundTask;
import app.alarm.ui2.AlarmSyncManager;
import app.alarm.ui2.AndroidBridge;
import app.alarm.ui2.DiagLog;
import app.alarm.ui2.DialogClickListener;
import app.alarm.ui2.MainDismissListener;
import app.alarm.ui2.MainWebViewClient;
import app.alarm.ui2.MultiClickListener;
import app.alarm.ui2.TextChangeWatcher;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Hosts the web UI in a WebView for deep links and notification paths.
 * A plain launcher start without a {@code web_path} extra or intent data
 * is forwarded to {@link NativeAlarmsActivity} instead.
 */
public final class MainActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    public static final int COMPANION_ID = 0;

    /**
     * Stays null when onCreate hands off before setContentView.
     */
    public WebView web;

    @Nullable
    public BillingManager billingManager;

    /**
     * Set once a deep link carrying a token has been taken over by this
     * activity; onResume then no longer re-checks the launch intent for auth.
     */
    public boolean authInProgress;

    /**
     * The grant result is ignored, so while the permission stays denied it is requested again on
     * every onCreate on Android 13+.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    granted -> {
                        // The result is not acted on here.
                    });

    /** Finishes a sign-in: flushes cookies and opens NativeAlarmsActivity as a fresh task. */
    public static void routeAfterAuth(MainActivity activity) {
        // Cookies are flushed to storage before this activity finishes and the new task starts, so
        // the signed-in session persists.
        CookieManager.getInstance().flush();
        if (AudioCacheUtils.isPending(activity)) {
            AudioCacheUtils.setPending(activity, false);
        }
        DiagLog.info("AuthCompleteRouter", "routing to NativeAlarmsActivity (post-auth)");
        Intent intent = new Intent(activity, NativeAlarmsActivity.class);
        // NEW_TASK with CLEAR_TASK empties the existing task, so Back can't return to this
        // WebView.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Shows an offline error page in the WebView with the error text and a
     * "Try again" button that reloads the failed URL.
     */
    public static void showOfflinePage(MainActivity activity, WebView view, Uri uri, String error) {
        // Escaped for use inside a single-quoted JS string within a double-quoted attribute.
        String retryUrl = uri.toString().replace("\"", "%22").replace("'", "%27").replace("&", "&amp;");
        // Ampersand is escaped first so the entities added for < and > aren't escaped again, e.g.
        // "a<b&c" becomes "a&lt;b&amp;c".
        String html = StringsKt.trimIndent("\n            <!doctype html>\n            <html><head><meta charset=\"utf-8\">\n            <meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n            <style>\n              body { margin: 0; padding: 2.5rem 1.5rem;\n                     background: #06070d; color: #f3f4f6;\n                     font-family: -apple-system, BlinkMacSystemFont, Roboto, sans-serif;\n                     min-height: 100dvh; display: flex; flex-direction: column;\n                     align-items: center; justify-content: center; text-align: center; }\n              h1 { font-size: 1.5rem; margin: 0 0 .5rem; color: #fda4af; }\n              p  { color: #9ca3af; line-height: 1.55; max-width: 22rem;\n                   margin: 0 0 1.5rem; font-size: .95rem; }\n              .err { color: #6b7280; font-size: .78rem; margin-bottom: 1.75rem;\n                     font-family: ui-monospace, Menlo, monospace; word-break: break-word; }\n              button { background: #f43f5e; color: #fff; border: 0;\n                       padding: .85rem 1.5rem; border-radius: .75rem;\n                       font-size: 1rem; font-weight: 600; cursor: pointer; }\n              button:active { background: #be123c; }\n            </style></head>\n            <body>\n              <h1>Can't reach the server</h1>\n              <p>Looks like the connection is offline or the server is\n                 down. Alarms already saved on this phone will still fire\n                 \u2014 this only affects sync and audio refresh.</p>\n              <p class=\"err\">"
                + error.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                + "</p>\n              <button onclick=\"location.href='" + retryUrl
                + "'\">Try again</button>\n            </body></html>\n        ");
        // The failed URL serves as both base and history URL, so relative links resolve against it
        // and the page sits in history under that URL.
        view.loadDataWithBaseURL(uri.toString(), html, "text/html", "UTF-8", uri.toString());
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The override has to be applied before super.attachBaseContext, since the base context
        // can't be swapped later.
        SharedPreferences prefs = newBase.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE);
        String language = "";
        String stored = prefs.getString("preferred_language", "");
        if (stored != null) {
            language = stored;
        }
        // A blank or missing preference keeps the system locale. Locale.setDefault changes the
        // default for the whole process, not just this activity.
        if (!StringsKt.isBlank(language)) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(locale);
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onBackPressed() {
        // Back walks the WebView history before it leaves the activity.
        if (web.canGoBack()) {
            web.goBack();
            return;
        }
        super.onBackPressed();
    }

    @SuppressWarnings("SetJavaScriptEnabled")
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the early returns, so cookies are accepted even when this activity hands off
        // without building the WebView.
        CookieManager.getInstance().setAcceptCookie(true);

        // A ringing alarm takes precedence: hand off to AlarmActivity without
        // rendering this activity's content view.
        if (isAlarmRinging()) {
            return;
        }
        if (AlarmSyncManager.handleAuthIntent(this, getIntent())) {
            return;
        }

        // Without a `web_path` extra or intent data this is a plain launch:
        // go to NativeAlarmsActivity instead of building the WebView.
        String intentPath = getIntent().getStringExtra("web_path");
        boolean isDeepLink = getIntent().getData() != null;
        if (intentPath == null && !isDeepLink) {
            startActivity(new Intent(this, NativeAlarmsActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_main);

        // Pad the content root by the system-bar insets.
        final View content = findViewById(android.R.id.content);
        if (content != null) {
            ViewCompat.setOnApplyWindowInsetsListener(content, (rootView, windowInsets) -> {
                Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                rootView.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // The insets are returned unconsumed so child views still receive them.
                return windowInsets;
            });
        }

        // One-time migrations — isolated in try/catch so a failure here can't
        // stop app startup.
        try { AlarmSyncManager.migrateRecurringSetting(this); }
        catch (Throwable ignored) { }
        try { AlarmSyncManager.migrateFilesToDeviceStorage(this); }
        catch (Throwable ignored) { }

        web = findViewById(R.id.web);
        WebSettings s = web.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setMediaPlaybackRequiresUserGesture(false);
        // Checking first keeps the tag from being appended twice when the user agent already
        // carries it.
        if (!s.getUserAgentString().contains("AIAlarmApp/")) {
            // Append a tag so the server can recognise the app.
            s.setUserAgentString(s.getUserAgentString().trim() + " AIAlarmApp/1.2.25");
        }
        // Always fetch fresh web UI content.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The WebView cache is shared per application, so this clears it for every WebView in the
        // app.
        web.clearCache(true);

        // Third-party cookies are a CookieManager setting, not a WebSettings one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(web, true);

        web.setWebViewClient(new MainWebViewClient(this));

        // In-app billing: purchase calls from the web UI go through
        // AndroidBridge, which uses this BillingManager instance.
        final BillingCallback billingCallback = new BillingCallback(this);
        BillingManager manager = new BillingManager(this, billingCallback);
        manager.connect();
        this.billingManager = manager;
        AndroidBridge bridgeInstance = new AndroidBridge(this);
        bridgeInstance.billingManager = manager;
        bridgeInstance.webView = this.web;
        // JS sees this object as window.AndroidBridge. It has to be added before the loadUrl at
        // the end of onCreate, because an interface only appears on the next page load.
        web.addJavascriptInterface(bridgeInstance, "AndroidBridge");

        ErrorReporter.installHandler(this);

        // Android 13+ needs the run-time POST_NOTIFICATIONS permission.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        // Notification / deep-link paths can carry a sub-path or full URL
        // for the WebView; otherwise the /app page is loaded.
        if (!handleDeepLink(getIntent())) {
            web.loadUrl(resolveStartUrl(getIntent()));
        }
    }

    @Override
    public final void onDestroy() {
        // Release failures are swallowed so super.onDestroy always runs.
        try {
            BillingManager manager = billingManager;
            if (manager != null) {
                manager.release();
            }
        } catch (Throwable ignored) {
        }
        billingManager = null;
        super.onDestroy();
    }

    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in onResume would keep returning the intent the activity was
        // created with.
        setIntent(intent);

        // Order matters and evaluation short-circuits: a ringing alarm wins over auth, and auth
        // wins over deep links. Each returns true when it took the intent.
        if (isAlarmRinging() || AlarmSyncManager.handleAuthIntent(this, intent) || handleDeepLink(intent)) {
            return;
        }

        // An https link to the web host navigates the existing WebView directly.
        Uri data = intent.getData();
        // Both the scheme and the host have to match; any other data falls through to
        // resolveStartUrl.
        if (data != null && "https".equals(data.getScheme())
                && "webapp.example".equals(data.getHost())) {
            web.loadUrl(data.toString());
            return;
        }

        // Notification shortcut: the intent may carry a sub-path the
        // WebView should navigate to.
        web.loadUrl(resolveStartUrl(intent));
    }

    @Override public final void onResume() {
        super.onResume();
        // web is null when onCreate returned early, so the auth check runs only after the WebView
        // was built. It is skipped once a deep link has taken over a token.
        if (web != null && !authInProgress) {
            AlarmSyncManager.handleAuthIntent(this, getIntent());
        }
    }

    /**
     * Handles aialarm://auth?token=... and the web host's /reset?token=...
     * link. Returns true when the intent was consumed.
     */
    public final boolean handleDeepLink(@Nullable Intent intent) {
        if (intent == null) return false;
        Uri data = intent.getData();
        if (data == null) return false;

        if ("aialarm".equals(data.getScheme()) && "auth".equals(data.getHost())) {
            String token = data.getQueryParameter("token");
            // A blank token leaves the intent untouched and returns false, so the caller loads a
            // URL instead.
            if (token == null || StringsKt.isBlank(token)) return false;

            // Clear so the intent isn't processed again.
            intent.setAction(null);
            intent.setData(null);

            authInProgress = true;

            Toast.makeText(this, R.string.auth_exchanging, Toast.LENGTH_SHORT).show();
            // Returns true right after submitting the task; the outcome of the exchange arrives
            // later.
            ApiClient.runInBackground("google-exchange", new BackgroundTask(this, 19, token));
            return true;
        }

        // Password-reset link: https://<web host>/reset?token=XXX
        if ("https".equals(data.getScheme()) && "webapp.example".equals(data.getHost())) {
            String path = data.getPath();
            // Any path beginning with "/reset" qualifies, including "/reset/abc".
            if (path != null && path.startsWith("/reset")) {
                String token = data.getQueryParameter("token");
                if (token != null && !StringsKt.isBlank(token)) {
                    intent.setAction(null); intent.setData(null);
                    authInProgress = true;
                    showResetDialog(token);
                    return true;
                }
            }
        }
        return false;
    }

    /** Password-reset dialog: two password fields with Cancel and Save buttons. */
    private void showResetDialog(final String token) {
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_reset_password, null);
        final EditText newPw = dialogView.findViewById(R.id.reset_newPw);
        final EditText confirmPw = dialogView.findViewById(R.id.reset_confirmPw);
        final TextView errLine = dialogView.findViewById(R.id.reset_errLine);
        final Button saveBtn = dialogView.findViewById(R.id.reset_saveBtn);
        Button cancelBtn = dialogView.findViewById(R.id.reset_cancelBtn);
        // A single mutable flag shared by the dismiss, cancel and save listeners.
        Ref.BooleanRef handled = new Ref.BooleanRef();

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            // A fully transparent window background, so only the dialog layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(new MainDismissListener(handled, this));

        // Live validation: Save is enabled only when both fields match and
        // are at least 8 chars long.
        TextChangeWatcher rearm = new TextChangeWatcher(newPw, confirmPw, saveBtn, errLine, this);
        newPw.addTextChangedListener(rearm);
        confirmPw.addTextChangedListener(rearm);
        // Called once up front so Save starts disabled, because empty fields fail the 8-character
        // rule.
        updateResetButtonState(newPw, confirmPw, saveBtn, errLine, MainActivity.this);

        cancelBtn.setOnClickListener(new MultiClickListener(handled, this, dialog, 4));
        saveBtn.setOnClickListener(new DialogClickListener(newPw, handled, dialog, this, token, 1));
        dialog.show();
        newPw.requestFocus();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public static void updateResetButtonState(EditText newPw, EditText confirmPw,
                                              Button saveBtn, TextView errLine,
                                              MainActivity activity) {
        Editable newText = newPw.getText();
        String nv = newText != null ? newText.toString() : null;
        if (nv == null) nv = "";
        Editable confirmText = confirmPw.getText();
        String cv = confirmText != null ? confirmText.toString() : null;
        if (cv == null) cv = "";
        // Length counts UTF-16 chars. "abcdefgh" twice enables Save; "abc" twice does not.
        boolean eligible = nv.length() >= 8 && nv.equals(cv);
        saveBtn.setEnabled(eligible);
        saveBtn.setAlpha(eligible ? 1.0f : 0.4f);
        // The mismatch error appears only once the confirm field has text, e.g. "abcdefgh" against
        // "abc"; typing in the first field alone shows nothing.
        if (cv.length() > 0 && !nv.equals(cv)) {
            errLine.setText(activity.getString(R.string.reset_error_mismatch));
            errLine.setVisibility(View.VISIBLE);
        } else {
            errLine.setText("");
            errLine.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps a string in double quotes as a JS string literal, escaping
     * embedded backslashes and double quotes.
     */
    public static String quoteJsString(String url) {
        // Backslashes are escaped first so the ones added before quotes aren't doubled: a"b\c
        // becomes "a\"b\\c".
        return "\"" + url.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Resolves the URL to load: the base origin plus a {@code web_path} extra
     * that starts with "/", an https link to the web host, or else the /app page.
     */
    public static String resolveStartUrl(@Nullable Intent intent) {
        String base = "https://webapp.example";
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        if (intent != null) {
            String path = intent.getStringExtra("web_path");
            if (path != null && path.startsWith("/")) {
                return base + path;
            }
            Uri data = intent.getData();
            if (data != null && "https".equals(data.getScheme())
                    && "webapp.example".equals(data.getHost())) {
                return data.toString();
            }
        }
        return base + "/app";
    }

    /**
     * If an alarm is ringing right now, re-launch AlarmActivity and close this
     * Activity so the dismiss / snooze UI is what the user sees.
     *
     * <p>Returns true when the handoff was triggered (caller should bail out).
     * False when nothing is ringing and normal startup can proceed.</p>
     */
    public final boolean isAlarmRinging() {
        // Three signals: the live service instance, the system's running
        // services list, and the persisted ringing flag.
        boolean inMemoryInstance = AlarmAudioService.instance != null;
        boolean systemProbeHit = false;

        try {
            Object amObj = getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager am =
                    amObj instanceof ActivityManager ? (ActivityManager) amObj : null;
            if (am != null) {
                String wanted = AlarmAudioService.class.getName();
                List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
                for (ActivityManager.RunningServiceInfo info : runningServices) {
                    if (wanted.equals(info.service.getClassName())) {
                        systemProbeHit = true;
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            ErrorLog.log("getRunningServices probe failed: ", t.getMessage(), "AlarmRingingDetector", null);
            systemProbeHit = false;
        }

        // Device-protected prefs are readable before the first unlock after boot, so the persisted
        // flag still counts then.
        boolean prefsFlag = AudioCacheUtils.getDeviceProtectedPrefs(this).getBoolean("is_alarm_ringing", false);

        // Any one of the three signals is enough to treat an alarm as ringing.
        boolean ringing = inMemoryInstance || systemProbeHit || prefsFlag;
        DiagLog.info("AlarmRingingDetector", "isAnyAlarmRinging serviceInstance=" + inMemoryInstance
                + " runningServices=" + systemProbeHit + " prefsFlag=" + prefsFlag + " verdict=" + ringing);

        if (!ringing) return false;

        Intent intent = new Intent(this, AlarmActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an AlarmActivity already on top instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from_launcher_during_ring", true);
        // Forward the live alarm's state so AlarmActivity can populate its UI.
        AlarmAudioService svc = AlarmAudioService.instance;
        // The service instance can be null when only the probe or the prefs flag hit;
        // AlarmActivity then gets just from_launcher_during_ring.
        if (svc != null) {
            intent.putExtra("alarm_id", svc.alarmId);
            intent.putExtra("entry_id", svc.entryId);
            intent.putExtra("audio_path", svc.audioPath);
            intent.putExtra("snooze_count", svc.snoozeCount);
            intent.putExtra("snooze_min", svc.snoozeMinutes);
            List<String> paths = CollectionsKt.toList(svc.playlistPaths);
            // An empty playlist leaves audio_paths out rather than sending an empty array.
            if (!paths.isEmpty()) {
                intent.putExtra("audio_paths", paths.toArray(new String[0]));
            }
        }
        startActivity(intent);
        finish();
        return true;
    }
}
