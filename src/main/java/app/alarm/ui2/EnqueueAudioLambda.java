/*
 * Background job that asks the server for new audio for one alarm, downloads the returned files,
 * and saves them onto the alarm only if the request is still current. d() builds the
 * "enqueue_message" request and collects the audio URLs, then downloads them. It checks the
 * activity's per-alarm request token and the alarm's time, focus and persona, then saves, arms and
 * syncs the updated entry. Every path ends by handing the outcome to a NativeAlarmsRefreshRunnable
 * on the UI thread: the saved entry, null, or the reported error.
 */
package app.alarm.ui2;

import com.galradex.aialarm.NativeAlarmsActivity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiClient;
import app.alarm.audio.AudioCacheUtils;
import util.ErrorReporter;

public final class EnqueueAudioLambda extends i6.i_2 implements h6.a_2 {

    public final NativeAlarmsActivity activity;
    public final AlarmEntry alarm;
    public final Integer variantCount;
    /**
     * Identifies this request. The result is applied only while the activity's entriesById still
     * maps the alarm id to this same value.
     */
    public final long requestToken;
    public final boolean showStatus;
    public final boolean regenerate;

    public EnqueueAudioLambda(NativeAlarmsActivity nativeAlarmsActivity, AlarmEntry alarmEntry, Integer num, long j, boolean z, boolean z2) {
        super(0);
        this.activity = nativeAlarmsActivity;
        this.alarm = alarmEntry;
        this.variantCount = num;
        this.requestToken = j;
        this.showStatus = z;
        this.regenerate = z2;
    }

    @Override
    public final Object d() {
        NativeAlarmsActivity nativeAlarmsActivity = this.activity;
        AlarmEntry alarm = this.alarm;
        Object result;
        try {
            String deviceId = AudioCacheUtils.getOrCreateDeviceId(nativeAlarmsActivity);
            JSONObject request = new JSONObject();
            request.put("device_id", deviceId);
            request.put("source", "manual");
            String hhmm = alarm.hhmm;
            int id = alarm.id;
            String persona = alarm.personaSlug;
            String focus = alarm.focus;
            request.put("wake_time", hhmm);
            request.put("focus", focus);
            request.put("persona_slug", persona);
            Integer count = variantCount;
            // A null count means one variant, and a zero or negative count leaves variant_count
            // out of the request. For example, 0 sends no field, while null sends 1.
            int countValue = count != null ? count.intValue() : 1;
            if (countValue > 0) {
                request.put("variant_count", countValue);
            }
            JSONObject apiJson = ApiClient.post(nativeAlarmsActivity, "enqueue_message", request);
            JSONObject messageObj = apiJson.getJSONObject("message");
            ArrayList urls = new ArrayList();
            JSONArray urlsArr = messageObj.optJSONArray("audio_urls");
            result = null;
            if (urlsArr != null) {
                int i = 0;
                for (int length = urlsArr.length(); i < length; i++) {
                    String urlCandidate = urlsArr.optString(i);
                    if (!q6.m_2.j0(urlCandidate)) {
                        urls.add(urlCandidate);
                    }
                }
            }
            // When audio_urls is absent or yields no kept entry, the single audio_url field is
            // used instead. If that field is also missing, getString throws and the catch records
            // the failure.
            if (urls.isEmpty()) {
                urls.add(messageObj.getString("audio_url"));
            }
            ArrayList files = ErrorReporter.downloadVariants(nativeAlarmsActivity, urls, messageObj.getInt("queue_id"));
            // An empty download list is turned into an exception so it reaches the UI as an error
            // rather than as a null result.
            if (files.isEmpty()) {
                throw new IllegalStateException("Audio download failed");
            }
            ArrayList paths = new ArrayList(U5.n_2.o0(files));
            for (File file : (ArrayList<File>) files) {
                paths.add(file.getAbsolutePath());
            }
            Long token = (Long) nativeAlarmsActivity.entriesById.get(id);
            // only apply the result if no newer request was started for this alarm
            if (token != null) {
                long longValue = token;
                if (longValue == requestToken) {
                    AlarmEntry stored = AlarmSyncManager.findAlarm(nativeAlarmsActivity, id);
                    if (stored == null) {
                        stored = alarm;
                    }
                    // The time, focus and persona must still match the values the request was sent
                    // with. Otherwise the downloaded audio is dropped and result stays null, so
                    // edits made while the request ran are not overwritten.
                    if (i6.h.a(stored.hhmm, alarm.hhmm) && i6.h.a(stored.focus, focus) && i6.h.a(stored.personaSlug, persona)) {
                        String element = (String) U5.l.w0(paths);
                        // Falls back to the alarm's current message text when the response has no
                        // "text".
                        String message = messageObj.optString("text", stored.messageText);
                        // The copy carries the element taken from paths, the new message text and
                        // the full path list. saveAndArm persists and arms it, and the entry it
                        // returns is the one synced and reported.
                        AlarmEntry entry = AlarmScheduler.saveAndArm(nativeAlarmsActivity,
                                AlarmEntry.copy$default(stored, 0, null, 0, element, message, false, 0L, 0, null, null, paths, 0L,
                                        false, null, null, null, null, null, null, null, null, null, 0, null, null,
                                        134215655));
                        result = entry;
                        AlarmSyncManager.syncEntry(nativeAlarmsActivity, entry);
                    }
                }
            }
        } catch (Throwable th) {
            // Any throw, including JSON errors from a malformed response, becomes
            // ErrorReporter.report's value, which is handed to the UI runnable in place of an
            // entry.
            result = ErrorReporter.report(th);
        }
        Integer num = this.variantCount;
        boolean z = this.showStatus;
        NativeAlarmsActivity uiActivity = this.activity;
        // Posted even when nothing was saved, so the UI can still reload or show an error.
        uiActivity.runOnUiThread(new NativeAlarmsRefreshRunnable(result, z, uiActivity, num, this.regenerate, this.requestToken));
        return T5.m_2.a;
    }
}
