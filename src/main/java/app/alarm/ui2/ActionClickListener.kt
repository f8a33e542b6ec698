/*
 * Acts on a dialog click without looking at which button was pressed. actionType picks the branch,
 * and actionValue is either the device id or the track name. The track branch runs in order: it
 * stops a matching preview, deletes the .mp3 file, rewrites the stored track list without the
 * name, resets the selection to "auto" if needed, then reloads the activity's list.
 */
package app.alarm.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import app.alarm.audio.AudioCacheUtils
import com.galradex.aialarm.R
import com.galradex.aialarm.SettingsDataActivity
import com.galradex.aialarm.SettingsMusicTracksActivity
import java.io.File
import org.json.JSONArray

/**
 * Dialog click handler: type 0 copies the device id on [SettingsDataActivity],
 * any other type removes a track on [SettingsMusicTracksActivity].
 */
class ActionClickListener(
    private val activity: BaseSwipeBackActivity,
    private val actionValue: String,
    private val actionType: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionType) {
            0 -> {
                // Each branch casts activity to the screen it expects, so a mismatched type and
                // activity throws ClassCastException.
                val a = activity as SettingsDataActivity
                val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText("device id", actionValue)
                )
                Toast.makeText(a, R.string.device_id_copied, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Remove a track from the music_tracks prefs list.
                val a = activity as SettingsMusicTracksActivity
                val trackName = actionValue

                if (a.playingTrack == trackName) {
                    a.stopPreview()
                }

                val tracksDir = File(a.filesDir, "music_tracks")
                // Every character other than letters, digits, dot, underscore, hyphen or space
                // becomes an underscore, so "My Song?" maps to "My Song_.mp3".
                var safeName = trackName.replace(Regex("[^A-Za-z0-9._\\- ]"), "_")
                safeName += ".mp3"
                val trackFile = File(tracksDir, safeName)
                // Delete failures are swallowed, and the list update below runs even when no file
                // existed.
                runCatching { trackFile.delete() }

                // The filter drops every entry equal to the name, duplicates included.
                val updatedTracks = AudioCacheUtils.getMusicTracks(a)
                    .filter { it != trackName }

                val tracksArray = JSONArray(updatedTracks)
                val prefs = a.getSharedPreferences("ai_alarm_prefs", Context.MODE_PRIVATE)
                prefs.edit().putString(
                    "music_tracks",
                    tracksArray.toString()
                ).apply()
                DiagLog.info("MusicTrackStore", "removeTrack: name=$trackName")

                val selectedTrack = AudioCacheUtils.getSelectedMusicTrack(a)
                // Falls back to "auto" so the selection no longer names the removed track.
                if (selectedTrack == trackName) {
                    AudioCacheUtils.setSelectedMusicTrack(a, "auto")
                }

                Toast.makeText(a, a.getString(R.string.track_deleted, trackName), Toast.LENGTH_SHORT).show()
                a.loadTracks()
            }
        }
    }
}
