/*
 * Watches page loads in the main activity's WebView: main-frame network errors and server errors
 * of 500 or above are logged to the diagnostic log and Crashlytics and replaced by the activity's
 * offline page, while navigation to fixed https login, signup or onboarding paths on one host is
 * taken over by native screens.
 */
package app.alarm.ui2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.alarm.audio.AudioCacheUtils;
import com.galradex.aialarm.MainActivity;
import com.galradex.aialarm.OnboardingActivity;
import com.galradex.aialarm.WelcomeActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLog;

public final class MainWebViewClient extends WebViewClient {
   public final MainActivity activity;

   public MainWebViewClient(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
      // Subresource failures are ignored, so a broken image or script does not replace the whole
      // page.
      if (webResourceRequest.isForMainFrame()) {
         CharSequence rawDescription = webResourceError.getDescription();
         String text;
         if (rawDescription != null) {
            text = rawDescription.toString();
         } else {
            text = null;
         }

         String description = text;
         // A missing description is reported as unknown in both logs and on the offline page.
         if (description == null) {
            description = "unknown";
         }

         Object diagLog = DiagLog.INSTANCE;
         DiagLog.warn("MainActivity", "WebView load error: " + description + " (url=" + webResourceRequest.getUrl() + ")", null);

         FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
         // If the Crashlytics component is absent the exception propagates and the offline page is
         // not shown.
         if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
         }

         String crashMessage = "WebView load error: ".concat(description);
         crashlytics.log(crashMessage);
         Uri url = webResourceRequest.getUrl();
         MainActivity.showOfflinePage(this.activity, webView, url, description);
      }
   }

   @Override
   public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
      // Only 5xx responses on the main frame switch to the offline page; a 404 is left to the
      // WebView. Example: a 503 shows Server returned HTTP 503.
      if (webResourceRequest.isForMainFrame() && webResourceResponse.getStatusCode() >= 500) {
         Object diagLog = DiagLog.INSTANCE;
         DiagLog.warn("MainActivity", "WebView HTTP " + webResourceResponse.getStatusCode() + " for " + webResourceRequest.getUrl(), null);

         FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
         if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
         }

         String crashMessage = ErrorLog.concat("WebView HTTP ", webResourceResponse.getStatusCode());
         crashlytics.log(crashMessage);
         Uri url = webResourceRequest.getUrl();
         String message = ErrorLog.concat("Server returned HTTP ", webResourceResponse.getStatusCode());
         MainActivity.showOfflinePage(this.activity, webView, url, message);
      }
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Uri url = request.getUrl();
      // Scheme, host and path must all match exactly, so http, another host, or /login/ with a
      // trailing slash are not intercepted.
      if (Intrinsics.areEqual(url.getScheme(), "https") && Intrinsics.areEqual(url.getHost(), "web.service.example") && (Intrinsics.areEqual(url.getPath(), "/login") || Intrinsics.areEqual(url.getPath(), "/signup"))) {
         // Session prefs and every cookie are cleared before the welcome screen opens, and this
         // activity is finished so going back does not return to the signed-in page.
         AudioCacheUtils.clearSessionPrefs(this.activity);
         CookieManager cookieManager = CookieManager.getInstance();
         cookieManager.removeAllCookies(null);
         cookieManager.flush();
         Intent intent = new Intent(this.activity, WelcomeActivity.class);
         intent.setFlags(603979776);
         this.activity.startActivity(intent);
         this.activity.finish();
         return true;
      } else if (Intrinsics.areEqual(url.getScheme(), "https") && Intrinsics.areEqual(url.getHost(), "web.service.example") && Intrinsics.areEqual(url.getPath(), "/onboarding")) {
         // Onboarding opens without finishing this activity and without clearing the session.
         Intent intent = new Intent(this.activity, OnboardingActivity.class);
         intent.setFlags(603979776);
         this.activity.startActivity(intent);
         return true;
      } else {
         // false lets the WebView load every other URL itself.
         return false;
      }
   }
}
