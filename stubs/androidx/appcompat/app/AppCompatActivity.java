// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity that applies AppCompatDelegate's night mode.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Applied once at attach; unlike AppCompat, a later setDefaultNightMode leaves running
        // activities unchanged.
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_NO || mode == AppCompatDelegate.MODE_NIGHT_YES) {
            Configuration config = new Configuration();
            config.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (mode == AppCompatDelegate.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            applyOverrideConfiguration(config);
        }
    }
}
