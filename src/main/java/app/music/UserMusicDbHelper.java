/*
 * Opens the user_music SQLite database for the music library; the callers in MusicSource pass the
 * name "user_music.db" and version 1.
 */
package app.music;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class UserMusicDbHelper extends SQLiteOpenHelper {
    public final void onCreate(SQLiteDatabase db) {
        i6.h.e(db, "db");
        // Creates the single user_music table keyed by uuid, with every other column NOT NULL.
        db.execSQL("CREATE TABLE user_music (\n    uuid            TEXT PRIMARY KEY,\n    display_name    TEXT NOT NULL,\n    file_path       TEXT NOT NULL,\n    file_size_bytes INTEGER NOT NULL,\n    duration_ms     INTEGER NOT NULL,\n    added_at_ms     INTEGER NOT NULL\n)");
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No schema change is made when the version rises.
        i6.h.e(db, "db");
    }

    public UserMusicDbHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }
}
