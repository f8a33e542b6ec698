/*
 * Holds the static music-library operations over the source types in this package. importTrack
 * places a cached audio file under the app's user_music directory and records it as a row in the
 * user_music SQLite table. loadUserTracks reads those rows newest first, allTracks turns them into
 * MusicTrack objects with "user:"-prefixed slugs, and builtInTracks supplies three resource-backed
 * tracks. findTrack resolves a stored slug against built-in and user tracks, falling back to
 * defaultTrack. Each database call opens its own UserMusicDbHelper and closes it before returning.
 */
package app.music;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galradex.aialarm.MusicLibraryActivity;
import com.galradex.aialarm.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.alarm.ui2.DiagLog;

import app.alarm.async.Format;

public abstract class MusicSource {
    /**
     * Four audio MIME types: MPEG, MP4, Ogg and WAV.
     */
    public static final String[] audioMimeTypes = {"audio/mpeg", "audio/mp4", "audio/ogg", "audio/wav"};

    public static void importTrack(MusicLibraryActivity musicLibraryActivity, String nameHint, File cachedFile, int durationMs) throws IOException {
        // One UUID names both the stored file and the row's primary key, so each import gets its
        // own file and row.
        String generateUUID = UUID.randomUUID().toString();
        File file = new File(musicLibraryActivity.getFilesDir(), "user_music");
        // The directory is created first so dest can be written even on the first import.
        file.mkdirs();
        String ext = q6.e_2.E0(cachedFile.getName(), "");
        // An empty extension is treated as none, so such a file is stored with the mp3 fallback.
        if (ext.length() <= 0) {
            ext = null;
        }
        if (ext == null) {
            ext = "mp3";
        }
        File dest = new File(file, generateUUID + "." + ext);
        f6.k.l0(cachedFile, dest, true);
        String displayName = q6.e_2.I0(nameHint, 255);
        String filePath = dest.getAbsolutePath();
        // Size is read from dest after the l0 call, so the row records the length of the file at
        // dest.
        long fileSizeBytes = dest.length();
        long addedAtMs = System.currentTimeMillis();
        // Database name and version 1 match loadUserTracks, so both open the same table.
        UserMusicDbHelper dbHelper = new UserMusicDbHelper(musicLibraryActivity, "user_music.db", null, 1);
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("uuid", generateUUID);
        contentValues.put("display_name", displayName);
        contentValues.put("file_path", filePath);
        contentValues.put("file_size_bytes", Long.valueOf(fileSizeBytes));
        contentValues.put("duration_ms", Integer.valueOf(durationMs));
        contentValues.put("added_at_ms", Long.valueOf(addedAtMs));
        try {
            writableDatabase.insert("user_music", null, contentValues);
        } finally {
            dbHelper.close();
        }
        Object obj = DiagLog.lock;
        DiagLog.info("UserMusicStore", Format.concat("addTrack uuid=", generateUUID, " name=", displayName, " bytes=").append(fileSizeBytes).toString());
    }

    public static ArrayList loadUserTracks(Context context) {
        UserMusicDbHelper dbHelper = new UserMusicDbHelper(context, "user_music.db", null, 1);
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        ArrayList arrayList = new ArrayList();
        // Rows are ordered by added_at_ms descending, so the most recent import comes first.
        Cursor query = readableDatabase.query("user_music", null, null, null, null, null, "added_at_ms DESC");
        try {
            // Column indexes are looked up by name for each row; getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is absent.
            while (query.moveToNext()) {
                String uuid = query.getString(query.getColumnIndexOrThrow("uuid"));
                i6.h.d(uuid, "getString(...)");
                String displayName = query.getString(query.getColumnIndexOrThrow("display_name"));
                i6.h.d(displayName, "getString(...)");
                String filePath = query.getString(query.getColumnIndexOrThrow("file_path"));
                i6.h.d(filePath, "getString(...)");
                arrayList.add(new UserMusicEntry(uuid, displayName, filePath, query.getLong(query.getColumnIndexOrThrow("file_size_bytes")), query.getInt(query.getColumnIndexOrThrow("duration_ms")), query.getLong(query.getColumnIndexOrThrow("added_at_ms"))));
            }
        } catch (Throwable error) {
            // Close the cursor, keeping the original error, then rethrow it.
            try {
                throw error;
            } catch (Throwable suppressed) {
                // On failure the helper is closed as well before the error leaves the method.
                app.magic.util.H_2.l(query, error);
                dbHelper.close();
                throw suppressed;
            }
        }
        // On success the cursor and then the helper are closed once every row is read.
        query.close();
        dbHelper.close();
        return arrayList;
    }

    public static List<MusicTrack> builtInTracks() {
        // These slugs are fixed keys that findTrack matches; Lo-fi Rain and Ocean Waves use
        // resources whose names differ from their slugs.
        return U5.k.l0(new MusicTrack[]{new MusicTrack("morning_calm", "Morning Calm", new BuiltInSource(R.raw.morning_calm)), new MusicTrack("lofi_rain", "Lo-fi Rain", new BuiltInSource(R.raw.lofi_interlude)), new MusicTrack("ocean_waves", "Ocean Waves", new BuiltInSource(R.raw.white_noise))});
    }

    // Picks a random track; falls back to "morning_calm", then to the first built-in track.
    public static MusicTrack defaultTrack(Context context) {
        Object obj;
        // The pool is built from builtInTracks() and allTracks(context), so every call reads the
        // database.
        ArrayList newArrayList = U5.l.G0(builtInTracks(), allTracks(context));
        l6.a_2 random = l6.e_2.p;
        // obj stays null only when the pool is empty, and then the slug search below decides.
        if (newArrayList.isEmpty()) {
            obj = null;
        } else {
            obj = U5.l.u0(newArrayList, l6.e_2.p.a(newArrayList.size()));
        }
        MusicTrack musicTrack = (MusicTrack) obj;
        if (musicTrack != null) {
            return musicTrack;
        }
        MusicTrack musicTrack2 = null;
        Iterator iterator = builtInTracks().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (i6.h.a(((MusicTrack) next).slug, "morning_calm")) {
                musicTrack2 = (MusicTrack) next;
                break;
            }
        }
        MusicTrack musicTrack3 = (MusicTrack) musicTrack2;
        return musicTrack3 == null ? (MusicTrack) U5.l.w0(builtInTracks()) : musicTrack3;
    }

    public static MusicTrack findTrack(Context context, String str) {
        MusicTrack musicTrack;
        // null, "off" and any string j0 accepts all return null here.
        if (str != null && !q6.m_2.j0(str) && !str.equals("off")) {
            if (str.equals("auto")) {
                return defaultTrack(context);
            }
            // Walks builtInTracks() and allTracks(context) and stops at the first slug match; for
            // example "lofi_rain" returns the Lo-fi Rain track, and a user slug has the form
            // "user:" plus the row's uuid.
            Iterator it = U5.l.G0(builtInTracks(), allTracks(context)).iterator();
            while (true) {
                if (!it.hasNext()) {
                    musicTrack = null;
                    break;
                }
                Object next = it.next();
                if (i6.h.a(((MusicTrack) next).slug, str)) {
                    musicTrack = (MusicTrack) next;
                    break;
                }
            }
            MusicTrack musicTrack2 = musicTrack;
            // A slug with no match, such as one whose row no longer exists, falls back to
            // defaultTrack instead of returning null.
            return musicTrack2 != null ? musicTrack2 : defaultTrack(context);
        }
        return null;
    }

    public static ArrayList<MusicTrack> allTracks(Context context) {
        ArrayList loadUserTracks = loadUserTracks(context);
        ArrayList arrayList = new ArrayList(U5.n_2.o0(loadUserTracks));
        Iterator it = loadUserTracks.iterator();
        while (it.hasNext()) {
            UserMusicEntry userMusicEntry = (UserMusicEntry) it.next();
            // Slug is "user:" plus the uuid, keeping user slugs apart from built-in ones such as
            // "morning_calm"; order follows loadUserTracks, newest first.
            arrayList.add(new MusicTrack("user:".concat(userMusicEntry.uuid), userMusicEntry.displayName, new UserFileSource(userMusicEntry.filePath)));
        }
        return arrayList;
    }
}
