package app.alarm.ui2;

import app.alarm.async.Format;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

/** Accepts .mp3 clip files of one alarm id; kind 0 matches versioned clips, other kinds snooze clips. */
public final class AudioFileFilter2 implements FileFilter {
    /**
     * 0 matches "<alarmId>_v…" names; any other value matches "snooze-<alarmId>…" names.
     */
    public final int kind;
    public final int alarmId;

    public AudioFileFilter2(int alarmId, int kind) {
        this.kind = kind;
        this.alarmId = alarmId;
    }

    @Override
    public final boolean accept(File f) {
        switch (kind) {
            case 0: {
                String name = f.getName();
                // Both the prefix and the ".mp3" ending must match; e.g. alarmId 7 accepts
                // "7_v2.mp3" but not "7_v2.wav".
                if (q6.m_2.o0(name, Format.checkedBuilder(name, "getName(...)").append(alarmId).append("_v").toString())) {
                    String fileName = f.getName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                    if (fileName.endsWith(".mp3")) {
                        return true;
                    }
                    break;
                }
                break;
            }
            default: {
                String name = f.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // "snooze-1" is also a prefix of "snooze-12", so the id must not be followed by
                // another digit; alarm 1 then does not match alarm 12's snooze clips.
                String prefix = "snooze-" + alarmId;
                if (q6.m_2.o0(name, prefix)
                        && (name.length() == prefix.length() || !Character.isDigit(name.charAt(prefix.length())))) {
                    String fileName = f.getName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                    if (fileName.endsWith(".mp3")) {
                        return true;
                    }
                    break;
                }
                break;
            }
        }
        return false;
    }
}
