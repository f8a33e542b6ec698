/*
 * String callback for MusicLibraryActivity that changes one user track in the user_music SQLite
 * table, keyed by uuid. Kind 0 ignores its argument and removes the track: it deletes the audio
 * file of every stored entry with that uuid, deletes their rows and logs the removal. Any other
 * kind writes the processed input string as the track's display_name. After a change, the
 * activity's tracksListener, if set, receives a fresh MusicSource.allTracks list.
 */
package app.alarm.ui2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.galradex.aialarm.MusicLibraryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import i6.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.music.MusicSource;
import app.music.UserMusicDbHelper;
import app.music.UserMusicEntry;

public final class MusicTrackActionHandler extends Lambda implements Function1 {
    public final MusicLibraryActivity activity;
    public final String uuid;
    public final int kind;

    public MusicTrackActionHandler(MusicLibraryActivity activity, String uuid, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.uuid = uuid;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.e(str, "<anonymous parameter 0>");
                ArrayList userTracks = MusicSource.loadUserTracks(this.activity);
                String str2 = this.uuid;
                ArrayList arrayList = new ArrayList();
                // Collects every stored entry whose uuid matches, which may be none or more than
                // one.
                Iterator it = userTracks.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((UserMusicEntry) next).uuid.equals(str2)) {
                        arrayList.add(next);
                    }
                }
                if (true ^ arrayList.isEmpty()) {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        UserMusicEntry userMusicEntry = (UserMusicEntry) it2.next();
                        try {
                            // A false return from delete, for example for a missing file, is not
                            // checked, so the rows are still removed below.
                            new File(userMusicEntry.filePath).delete();
                        } catch (Throwable th) { k6.a_2.m(th); }
                    }
                    // A helper for user_music.db version 1 is opened for this one write and closed
                    // right after it.
                    UserMusicDbHelper dbHelper = new UserMusicDbHelper(this.activity, "user_music.db", null, 1);
                    dbHelper.getWritableDatabase().delete("user_music", "uuid = ?", new String[]{this.uuid});
                    dbHelper.close();
                    Object objLock = DiagLog.lock;
                    DiagLog.info("UserMusicStore", "deleteTrack uuid=" + this.uuid);
                }
                // Runs even when no entry matched, so the listener receives the list every time
                // this branch runs.
                Function1 callback1 = this.activity.tracksListener;
                if (callback1 != null) {
                    callback1.invoke(MusicSource.allTracks(this.activity));
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.e(str, "input");
                String trimmed = q6.e_2.I0(q6.e_2.J0(str).toString(), 64);
                // An empty result skips both the update and the listener call, and the stored name
                // stays as it was.
                if (trimmed.length() > 0) {
                    UserMusicDbHelper dbHelper2 = new UserMusicDbHelper(this.activity, "user_music.db", null, 1);
                    SQLiteDatabase writableDatabase = dbHelper2.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("display_name", q6.e_2.I0(trimmed, 64));
                    // Only rows with a matching uuid change; an unknown uuid updates nothing, but
                    // the listener below still fires.
                    writableDatabase.update("user_music", contentValues, "uuid = ?", new String[]{this.uuid});
                    dbHelper2.close();
                    Function1 callback12 = this.activity.tracksListener;
                    if (callback12 != null) {
                        callback12.invoke(MusicSource.allTracks(this.activity));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
