/*
 * The base for settings screens. Before the activity attaches, it swaps in a context localized to
 * the stored app language. onCreate builds a shared scaffold with a title, two back buttons and an
 * insets listener, and installs a swipe detector. It then inflates the subclass's content layout
 * and finally calls the subclass's setupViews. Every touch event passes through the detector
 * before normal dispatch.
 */
package app.alarm.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.alarm.tasks.OnboardedTask;
import com.galradex.aialarm.R;

import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for settings screens: applies the saved app language, sets up the
 * toolbar scaffold and a swipe gesture that goes back.
 */
public abstract class BaseSwipeBackActivity extends j.g_2 {
    public GestureDetector backSwipeDetector;

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // Mode 0 is MODE_PRIVATE. An absent key reads as the empty string.
        SharedPreferences prefs = newBase.getSharedPreferences("ai_alarm_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        String stored = prefs.getString("preferred_language", "");
        String lang = stored == null ? "" : stored;
        // Unless q6.m_2.j0 accepts lang, a Locale built from it becomes the process default and
        // the context is rebuilt for it. This has to happen before super.attachBaseContext so
        // resources resolve in that language.
        if (!q6.m_2.j0(lang)) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.setLocale(locale);
            newBase = newBase.createConfigurationContext(config);
            Intrinsics.checkNotNullExpressionValue(newBase, "createConfigurationContext(...)");
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        GestureDetector gestureDetector = this.backSwipeDetector;
        // The detector only exists after onCreate. Events before that go straight to normal
        // dispatch.
        if (gestureDetector != null) {
            if (gestureDetector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backSwipeDetector");
                throw null;
            } else {
                // The detector only watches the event and never consumes it, so child views still
                // get every touch through super.
                gestureDetector.onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onCreate(
            Bundle bundle
    ) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings_scaffold);
        View rootContent = findViewById(android.R.id.content);
        if (rootContent != null) {
            ServiceRegistrar windowInsetsListener = new ServiceRegistrar(2);
            WeakHashMap weakHashMap = j1.H_2.a;
            j1.z_2.l(rootContent, windowInsetsListener);
        }
        ((TextView) findViewById(R.id.settingsTitle)).setText(getTitleResId());
        ((ImageButton) findViewById(R.id.btnSettingsBack)).setOnClickListener(new ToolbarClickListener(this, 0));
        View widgetBackButton = findViewById(R.id.btnWidgetBack);
        Intrinsics.checkNotNullExpressionValue(widgetBackButton, "findViewById(...)");
        ImageButton backButton = (ImageButton) widgetBackButton;
        // Masking uiMode with 48 (0x30) and comparing to 32 (0x20) tests for night mode. A dark
        // theme gets the light arrow, and a light theme gets the dark one.
        backButton.setImageResource((getResources().getConfiguration().uiMode & 48) == 32 ? R.drawable.widget_back_arrow_light : R.drawable.widget_back_arrow_dark);
        backButton.setOnClickListener(new ToolbarClickListener(this, 1));
        OnboardedTask onSwipeBack = new OnboardedTask(6, this);
        UnitProvider onDownwardSwipe = UnitProvider.FIRST;
        // 120 density-independent pixels in screen pixels. For example, density 2.75 gives 330 px.
        float swipeThresholdPx = getResources().getDisplayMetrics().density * 120.0F;
        this.backSwipeDetector = new GestureDetector(this, new SwipeGestureListener(swipeThresholdPx, onDownwardSwipe, onSwipeBack));
        FrameLayout contentContainer = (FrameLayout) findViewById(R.id.contentContainer);
        // attachToRoot is true, so the subclass layout lands inside contentContainer. setupViews
        // runs only after that, so its findViewById calls can find those views.
        LayoutInflater.from(this).inflate(getContentLayoutId(), contentContainer, true);
        setupViews();
    }

    public abstract int getContentLayoutId();

    public abstract int getTitleResId();

    public abstract void setupViews();
}
