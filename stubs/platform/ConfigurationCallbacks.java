// Stand-in for the ComponentCallbacks2 of Compose's resource caches (Compose): plain values, nothing is drawn.
package platform;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public class ConfigurationCallbacks implements ComponentCallbacks2 {
    public Configuration configuration;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        configuration = newConfig;
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
