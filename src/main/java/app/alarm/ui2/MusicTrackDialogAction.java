/*
 * Track callback for MusicLibraryActivity that opens a confirmation sheet for the given MusicTrack
 * and sends its result to a MusicTrackActionHandler for the same track uuid. Kind 0 uses the
 * music_delete title and confirm strings and passes the track's display name into two of the
 * sheet's slots. Its result goes to the handler branch that stores the received string as
 * display_name. Any other kind uses the music_remove strings, with the name formatted into the
 * body, and its result goes to the handler branch that deletes the track's files and rows.
 */
package app.alarm.ui2;

import com.galradex.aialarm.MusicLibraryActivity;
import com.galradex.aialarm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import i6.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.music.MusicTrack;

public final class MusicTrackDialogAction extends Lambda implements Function1 {
    public final MusicLibraryActivity activity;
    public final int kind;

    public MusicTrackDialogAction(MusicLibraryActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MusicTrack musicTrack = (MusicTrack) obj;
                Intrinsics.e(musicTrack, "track");
                int none = MusicLibraryActivity.NONE;
                MusicLibraryActivity musicLibraryActivity = this.activity;
                // The uuid is computed from the slug and the "user:" string in the same way in
                // both branches; it is the key the handler matches against user_music rows.
                String trackUuid = q6.e_2.y0(musicTrack.slug, "user:");
                String string = musicLibraryActivity.getString(R.string.music_delete_title);
                Intrinsics.d(string, "getString(...)");
                String string2 = musicLibraryActivity.getString(R.string.music_delete_confirm);
                Intrinsics.d(string2, "getString(...)");
                String str2 = musicTrack.displayName;
                AlarmSyncManager.showConfirmSheet(musicLibraryActivity, string, null, string2, null, str2, str2, null, null, new MusicTrackActionHandler(musicLibraryActivity, trackUuid, 1), 820);
                return unit;
            default:
                MusicTrack musicTrack2 = (MusicTrack) obj;
                Intrinsics.e(musicTrack2, "track");
                int none2 = MusicLibraryActivity.NONE;
                MusicLibraryActivity musicLibraryActivity2 = this.activity;
                String trackUuid2 = q6.e_2.y0(musicTrack2.slug, "user:");
                String string3 = musicLibraryActivity2.getString(R.string.music_remove_title);
                Intrinsics.d(string3, "getString(...)");
                String string4 = musicLibraryActivity2.getString(R.string.music_remove_body, musicTrack2.displayName);
                Intrinsics.d(string4, "getString(...)");
                String string5 = musicLibraryActivity2.getString(R.string.music_remove_confirm);
                Intrinsics.d(string5, "getString(...)");
                AlarmSyncManager.showConfirmSheet(musicLibraryActivity2, string3, string4, string5, null, null, null, null, null, new MusicTrackActionHandler(musicLibraryActivity2, trackUuid2, 0), 976);
                return unit;
        }
    }
}
