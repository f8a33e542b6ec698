/*
 * Builds objects on demand from two stored references, choosing by an integer kind. Kind 0 makes a
 * heartbeat store from a Context and a name. Kind 1 works out whether data collection is enabled
 * by default: it checks a per-instance preference first, then an application meta-data flag, and
 * otherwise uses true. Every other kind schedules an EditorViews job on a TaskHost queue. Because
 * the casts in get() depend on the kind, each constructor call must pair the kind with references
 * of the matching types.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import components.ComponentHandle;

import core.AppInstance;

import datacollection.DataCollectionState;

import editor.EditorViews;

import taskqueue.TaskHost;
import taskqueue.TaskScope;

public final class ComponentFactory implements F5.b_2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The argument order is primary, kind, secondary, so for kind 0 the Context comes first and
     * the storage name last.
     */
    public ComponentFactory(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Fixes kind 1 and stores the Context as primary, matching the casts in the kind-1 branch of
     * get().
     */
    public ComponentFactory(AppInstance instance, Context context) {
        this.kind = 1;
        this.secondary = instance;
        this.primary = context;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.primary;
        Object obj2 = this.secondary;
        switch (i) {
            case 0:
                // Constructs a fresh storage object on every call rather than caching one.
                return new HeartBeatStorage((Context) obj, (String) obj2);
            case 1:
                String name = ((AppInstance) obj2).getName();
                ComponentHandle handle = (ComponentHandle) ((AppInstance) obj2).runtime.getComponent(ComponentHandle.class);
                DataCollectionState dataCollectionState = new DataCollectionState();
                // Device-protected storage can be read before the user unlocks the device, so this
                // preference lookup also works during direct boot.
                Context context = ((Context) obj).createDeviceProtectedStorageContext();
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
                boolean z = true;
                // A stored preference wins over the manifest value; getBoolean's default of true
                // applies only if the key disappears between the two calls.
                if (sharedPreferences2.contains("firebase_data_collection_default_enabled")) {
                    z = sharedPreferences2.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    // Fall back to the manifest meta-data default
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                                    z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                // If neither source has the key, or the package lookup throws
                // NameNotFoundException, z is still true.
                dataCollectionState.enabled = z;
                return dataCollectionState;
            default:
                TaskScope taskScope = (TaskScope) obj;
                // Dereferences the scope so that a null scope fails here, before anything is
                // scheduled.
                taskScope.getClass();
                TaskHost taskHost = (TaskHost) obj2;
                return taskHost.queue.schedule(new EditorViews(taskHost, taskScope));
        }
    }
}
