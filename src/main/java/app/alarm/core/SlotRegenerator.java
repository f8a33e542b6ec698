package app.alarm.core;

import android.content.Context;

import api.ApiClient;
import app.alarm.ui2.PreviewController;
import app.alarm.ui2.SlotKey;

/** Voice generation for one slot: fetches (and waits for) its preview clip into the level-1 cache. */
public class SlotRegenerator {
    public static void launch(Context app, SlotKey key) {
        ApiClient.runInBackground("slot-generate", (Runnable) () -> PreviewController.runFetch(0, app, "", key));
    }
}
