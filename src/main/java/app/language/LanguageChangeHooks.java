package app.language;

import android.content.Context;

import app.alarm.audio.AudioCacheUtils;

import java.io.File;

/** Runs once every alarm carries the new voice language: drops the library clips of the previous one. */
public final class LanguageChangeHooks {
    private LanguageChangeHooks() {
    }

    public static void onPreviousLanguage(Context app, String previousLanguage) {
        if (previousLanguage == null || previousLanguage.trim().isEmpty()) return;
        delete(AudioCacheUtils.libraryDir(app), previousLanguage + ".mp3");
    }

    private static void delete(File dir, String name) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) delete(f, name);
            else if (f.getName().equals(name)) f.delete();
        }
    }
}
