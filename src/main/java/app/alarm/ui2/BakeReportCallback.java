/*
 * Handles the outcome of a bake-report request, which is either a JSONObject or a
 * kotlin.Result.Failure, on behalf of NativeAlarmsActivity. Mode 0 copies four report fields into
 * a fresh pendingEntryJson and opens report_url. Any other mode stores the JSON as received and
 * opens report_url only when it passes the q6.m_2.j0 test; otherwise it shows an error. In both
 * modes, a throwable taken from the outcome is shown as an error status, and anything thrown while
 * running is rethrown unchanged.
 */
package app.alarm.ui2;

import com.galradex.aialarm.NativeAlarmsActivity;

import org.json.JSONObject;

public final class BakeReportCallback implements Runnable {
    /**
     * 0 selects the copy-and-open branch; every other value selects the branch that stores the
     * JSON and checks the URL.
     */
    public final int mode;
    /**
     * run casts this to JSONObject whenever it is not a Failure, so any other type ends in
     * ClassCastException.
     */
    public final Object result;
    public final NativeAlarmsActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Object outcome = this.result;
            NativeAlarmsActivity nativeAlarmsActivity = this.activity;
            switch (this.mode) {
                case 0:
                    {
                        if (!(outcome instanceof kotlin.Result.Failure)) {
                            JSONObject jSONObject = (JSONObject) outcome;
                            // The copy keeps only filename, report_url, download_url and
                            // created_at. optString gives "" for a missing key, so all four keys
                            // are always present in the copy.
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("filename", jSONObject.optString("filename"));
                            jSONObject2.put("report_url", jSONObject.optString("report_url"));
                            jSONObject2.put("download_url", jSONObject.optString("download_url"));
                            jSONObject2.put("created_at", jSONObject.optString("created_at"));
                            nativeAlarmsActivity.pendingEntryJson = jSONObject2;
                            nativeAlarmsActivity.showInfoStatus("");
                            String optString = jSONObject.optString("report_url");
                            i6.h.d(optString, "optString(...)");
                            nativeAlarmsActivity.openWebPath(optString);
                        }
                        // This check runs after the success branch, not instead of it, so the
                        // success branch has already run for a JSONObject outcome.
                        Throwable error = T5.i_2.a(outcome);
                        if (error != null) {
                            String message = error.getMessage();
                            // A throwable with a null message still produces visible text, the
                            // fixed "Bake failed".
                            String text = message == null ? "Bake failed" : message;
                            int base = NativeAlarmsActivity.BASE_INDEX;
                            nativeAlarmsActivity.showErrorStatus(text);
                        }
                        return;
                    }
                default:
                    {
                        if (!(outcome instanceof kotlin.Result.Failure)) {
                            JSONObject jSONObject3 = (JSONObject) outcome;
                            // Unlike mode 0, this stores the whole object, possibly null, without
                            // copying any fields.
                            nativeAlarmsActivity.pendingEntryJson = jSONObject3;
                            String optString;
                            if (jSONObject3 != null) {
                                optString = jSONObject3.optString("report_url");
                            } else {
                                optString = null;
                            }
                            // A null object or a missing key both end up as "", so openWebPath is
                            // never handed null.
                            if (optString == null) {
                                optString = "";
                            }
                            // The q6.m_2.j0 result on the URL chooses between the "No bake report
                            // yet" error and opening the report.
                            if (q6.m_2.j0(optString)) {
                                nativeAlarmsActivity.showErrorStatus("No bake report yet");
                            } else {
                                nativeAlarmsActivity.showInfoStatus("");
                                nativeAlarmsActivity.openWebPath(optString);
                            }
                        }
                        Throwable error = T5.i_2.a(outcome);
                        if (error != null) {
                            String message = error.getMessage();
                            // The fallback text differs from mode 0, so the two failures can be
                            // told apart on screen.
                            String text = message == null ? "Could not open bake report" : message;
                            int base = NativeAlarmsActivity.BASE_INDEX;
                            nativeAlarmsActivity.showErrorStatus(text);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // The caught throwable leaves run unwrapped, and sneakyThrow's return value is never
            // used because it always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Arguments arrive as result, activity, mode, which is not the order of the field
     * declarations.
     */
    public BakeReportCallback(Object obj, NativeAlarmsActivity nativeAlarmsActivity, int i) {
        this.mode = i;
        this.result = obj;
        this.activity = nativeAlarmsActivity;
    }
}
