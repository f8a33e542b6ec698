// Stand-in for androidx.appcompat.app.AppCompatDelegate (minified j.k): m = setDefaultNightMode,
// b = the application's LocaleManager, r = requested app locales (before API 33), w = their lock,
// u = framework sync checked, a = apply r to the running activities, o = sync requested and stored locales,
// p_3 = the serial executor for locale storage.
package j;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Xml;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import app.entitlement.AuthRouteTask;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import org.xmlpull.v1.XmlSerializer;

public abstract class k extends AppCompatDelegate {
    public static final P2.A_2 p_3 = new P2.A_2(command -> new Thread(command).start());
    public static f1.d_2 r;
    private static f1.d_2 stored;
    public static final Object w = new Object();
    public static boolean u;
    private static final Set<Activity> ACTIVE = Collections.newSetFromMap(new WeakHashMap<>());

    static {
        // Activities are tracked only if an application already exists when this class loads, and
        // only if they are AppCompatActivity instances; AppCompat instead registers each delegate
        // as its activity is created.
        Application app = ActivityThread.currentApplication();
        if (app != null) {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { if (a instanceof AppCompatActivity) ACTIVE.add(a); }
                @Override public void onActivityDestroyed(Activity a) { ACTIVE.remove(a); }
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            });
        }
    }

    public static void m(int mode) {
        setDefaultNightMode(mode);
    }

    public static Object b() {
        Application app = ActivityThread.currentApplication();
        return app == null ? null : app.getSystemService(Context.LOCALE_SERVICE);
    }

    public static void a() {
        Application app = ActivityThread.currentApplication();
        if (app == null || r == null) {
            return;
        }
        Resources res = app.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocales(r.a.a);
        res.updateConfiguration(config, res.getDisplayMetrics());
        // Each tracked activity is recreated whether or not its locales differ, unlike AppCompat,
        // which hands the locales to each active delegate to apply.
        for (Activity activity : ACTIVE.toArray(new Activity[0])) {
            activity.recreate();
        }
    }

    public static void o(Context context) {
        if (!autoStorage(context)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            if (!u) {
                p_3.execute(new AuthRouteTask(context, 3));
            }
            return;
        }
        synchronized (w) {
            if (r == null) {
                if (stored == null) {
                    stored = f1.d_2.a(Y0.e_2.g(context));
                }
                if (!stored.a.a.isEmpty()) {
                    r = stored;
                }
            } else if (!r.equals(stored)) {
                stored = r;
                persist(context, r.a.a.toLanguageTags());
            }
        }
    }

    /**
     * The package manager is read on every call, whereas AppCompat caches this answer after its
     * first read.
     */
    private static boolean autoStorage(Context context) {
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService"),
                    PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS);
            return info.metaData != null && info.metaData.getBoolean("autoStoreLocales");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void persist(Context context, String tags) {
        if (tags.isEmpty()) {
            context.deleteFile(Y0.e_2.LOCALES_FILE);
            return;
        }
        try (FileOutputStream out = context.openFileOutput(Y0.e_2.LOCALES_FILE, Context.MODE_PRIVATE)) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, null);
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "locales");
            serializer.attribute(null, "application_locales", tags);
            serializer.endTag(null, "locales");
            serializer.endDocument();
        } catch (Exception e) {
            android.util.Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: " + tags, e);
        }
    }
}
