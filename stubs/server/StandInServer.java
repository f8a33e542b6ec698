// Stand-in for the app's server (https://app.example/api?action=<name>, billing at https://api.example): a local HTTP server on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every action the app calls, keeps what it is sent in memory and computes its answers
 * from that. Spoken clips are short WAV tones whose length follows their text. Sign-in is a plain
 * stand-in: any email and password pair registers or signs in; a password reset's mail is its
 * link printed on the console. No purchase can be verified here, so every account stays on the
 * free tier. The setting aialarm.admins names the admin emails (comma-separated); admins get
 * is_admin and the bake reports.
 */
public final class StandInServer {
    private static HttpServer http;
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, User> sessions = new HashMap<>();
    private static final Map<String, User> exchangeTokens = new HashMap<>();
    private static final Map<String, String> resetTokens = new HashMap<>();
    private static final Map<String, List<Integer>> pools = new HashMap<>();
    private static final List<String> clips = new ArrayList<>();
    private static final List<JSONObject> inbox = new ArrayList<>();
    private static final List<JSONObject> bakes = new ArrayList<>();
    private static final String[][] PERSONAS = {
            {"friend", "Friend"}, {"coach", "Coach"}, {"sergeant", "Sergeant"}, {"grandma", "Grandma"}};

    private static final class User {
        final long id;
        final String email;
        String password;
        String displayName = "";
        String purchaseToken;
        final List<JSONObject> alarms = new ArrayList<>();
        final List<JSONObject> plays = new ArrayList<>();
        final List<JSONObject> events = new ArrayList<>();
        final Map<String, Integer> usedToday = new HashMap<>();

        User(long id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    private StandInServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", StandInServer::handle);
            http.start();
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static synchronized String baseUrl() {
        if (http == null) return null;
        InetAddress host = http.getAddress().getAddress();
        String name = host.getHostAddress();
        return "http://" + (name.contains(":") ? "[" + name + "]" : name) + ":" + http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/audio/") && path.endsWith(".wav")) {
                int id = Integer.parseInt(path.substring(7, path.length() - 4));
                String text;
                synchronized (StandInServer.class) {
                    text = id >= 0 && id < clips.size() ? clips.get(id) : null;
                }
                if (text == null) send(ex, 404, "text/plain", "no such clip".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "audio/wav", wav(text));
                return;
            }
            if (path.startsWith("/admin/bake/")) {
                // A bake report page, for admins: the clips of the matrix.
                StringBuilder page = null;
                synchronized (StandInServer.class) {
                    User user = sessions.get(cookie(ex, "sid"));
                    for (JSONObject b : bakes) {
                        if (user == null || !admin(user) || !path.endsWith("/" + b.getString("filename"))) continue;
                        page = new StringBuilder("<h1>" + b.getString("filename") + "</h1>");
                        JSONArray matrix = b.getJSONArray("clips");
                        for (int i = 0; i < matrix.length(); i++) page.append("<p><audio controls src=\"").append(matrix.get(i)).append("\"></audio></p>");
                    }
                }
                if (page == null) send(ex, 404, "text/plain", "no such report".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html", page.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String action = q.getOrDefault("action", "");
            if ("google_start".equals(action)) {
                String token;
                synchronized (StandInServer.class) {
                    token = UUID.randomUUID().toString();
                    exchangeTokens.put(token, account("google-user@stand-in.invalid", null));
                }
                ex.getResponseHeaders().add("Location", "aialarm://auth?token=" + token);
                send(ex, 302, "text/plain", new byte[0]);
                return;
            }
            JSONObject in = new JSONObject();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && type != null && type.contains("json")) in = new JSONObject(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, String> e : q.entrySet()) if (!in.has(e.getKey())) in.put(e.getKey(), e.getValue());
            JSONObject out;
            int code = 200;
            synchronized (StandInServer.class) {
                User user = sessions.get(cookie(ex, "sid"));
                out = answer(action, in, user, body.length, ex);
                if (out.has("_status")) code = (Integer) out.remove("_status");
            }
            send(ex, code, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 400, "application/json", ("{\"ok\":false,\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject answer(String action, JSONObject in, User user, int bodyLength, HttpExchange ex) throws Exception {
        JSONObject ok = new JSONObject().put("ok", true);
        switch (action) {
            case "register":
            case "login":
            case "signin": {
                String email = in.optString("email").trim().toLowerCase(Locale.ROOT);
                String password = in.optString("password");
                if (email.isEmpty() || password.isEmpty()) return fail(400, "email and password required");
                User u = users.get(email);
                if (u != null && "register".equals(action) && !password.equals(u.password)) return fail(409, "already registered");
                if (u != null && u.password != null && !password.equals(u.password)) return fail(401, "wrong password");
                return signIn(ex, account(email, password), ok);
            }
            case "mobile_exchange": {
                User u = exchangeTokens.remove(in.optString("token"));
                return u == null ? fail(401, "invalid token") : signIn(ex, u, ok);
            }
            case "resend_verification":
            case "mark_onboarded":
                return ok;
            case "request_password_reset": {
                // The mail is the console: a known email gets a new reset link, which replaces its last one.
                String email = in.optString("email").trim().toLowerCase(Locale.ROOT);
                if (users.containsKey(email)) {
                    resetTokens.put(email, UUID.randomUUID().toString());
                    System.out.println("password reset link for " + email + ": https://webapp.example/reset?token=" + resetTokens.get(email));
                }
                return ok;
            }
            case "reset_password": {
                String token = in.optString("token"), email = null;
                for (Map.Entry<String, String> e : resetTokens.entrySet()) if (e.getValue().equals(token)) email = e.getKey();
                User u = email == null ? null : users.get(email);
                if (u == null) return fail(401, "invalid or expired link");
                resetTokens.remove(email);
                u.password = in.optString("password");
                return signIn(ex, u, ok);
            }
            case "list_personas": {
                JSONArray arr = new JSONArray();
                for (String[] p : PERSONAS) {
                    boolean free = p[0].equals("friend") || p[0].equals("coach");
                    arr.put(new JSONObject().put("slug", p[0]).put("name", p[1]).put("premium", !free).put("locked", !free)
                            .put("levels", new JSONArray().put(1).put(2).put(3)));
                }
                return ok.put("personas", arr);
            }
            case "library_preview_text": {
                String key = key(in);
                List<Integer> pool = pool(key, 1);
                int id = in.optInt("variant_id", 0);
                int pos = Math.max(0, pool.indexOf(id));
                return variant(ok, key, pool, pos, in.optString("hhmm"));
            }
            case "persona_sample": {
                String persona = in.optString("persona", "friend");
                return ok.put("url", clip("Hello, this is " + persona + ". Time to get up."));
            }
            case "app_version": {
                // The published version is the setting aialarm.server.version (unset: the app's own); no APK is served.
                String version = System.getProperty("aialarm.server.version", "1.2.25");
                return ok.put("version", version).put("url", "/downloads/aialarm-" + version + ".apk");
            }
            case "feedback":
            case "feedback_submit":
            case "flag_report":
            case "telemetry":
            case "telemetry_batch":
            case "diag_upload":
            case "crash_upload":
            case "alarm_fire":
            case "played_clip": {
                inbox.add(new JSONObject(in.toString()).put("action", action).put("user", user == null ? 0 : user.id)
                        .put("at", OffsetDateTime.now().toString()));
                if ("played_clip".equals(action) && user != null) user.plays.add(new JSONObject(in.toString()).put("heard_at", OffsetDateTime.now().toString()));
                JSONArray events = in.optJSONArray("events");
                for (int i = 0; user != null && action.startsWith("telemetry") && i < (events == null ? 1 : events.length()); i++) {
                    user.events.add(events == null ? in : events.getJSONObject(i));
                }
                return ok.put("received", inbox.size());
            }
            case "magic_transcribe":
                return bodyLength == 0 ? fail(400, "empty recording") : new JSONObject().put("ok", false).put("ack_phrase", "")
                        .put("error", "speech recognition is not available");
            case "magic_parse":
                return parse(in, ok);
            case "magic_prebake_phrases": {
                // The persona's fixed phrases in the language asked for, each clip made from its text.
                String persona = in.optString("persona", "friend"), lang = in.optString("language", "en");
                JSONArray arr = new JSONArray();
                for (String p : new String[]{"Okay", "Got it", "Reminder saved", "Done"}) {
                    String t = p + ", says " + persona + " (" + lang + ").";
                    arr.put(new JSONObject().put("key", p.toLowerCase(Locale.ROOT).replace(' ', '_')).put("text", t).put("audio_url", clip(t)));
                }
                return ok.put("phrases", arr);
            }
            case "reminder_clip":
            case "reminder_bake":
            case "ack_bake":
                return ok.put("audio_url", clip(in.optString("text", "Reminder"))).put("text", in.optString("text", "Reminder"));
            default:
                break;
        }
        if (user == null) return fail(401, "not signed in");
        switch (action) {
            case "me":
                return ok.put("user", profile(user));
            case "logout":
                sessions.values().removeIf(u -> u == user);
                return ok;
            case "save_profile":
                user.displayName = in.optString("display_name", user.displayName);
                return ok.put("user", profile(user));
            case "account_delete":
                users.remove(user.email);
                sessions.values().removeIf(u -> u == user);
                return ok;
            case "trial_start":
                return fail(403, "no free trial is available").put("trial_eligible", false).put("tier", "free");
            case "billing_acknowledge":
                // The token is kept, but no purchase can be verified with Play here.
                user.purchaseToken = in.optString("purchase_token");
                return fail(402, "purchase could not be verified").put("tier", "free");
            case "admin_bake_latest":
                if (!admin(user)) return fail(403, "admin only");
                return ok.put("report", bakes.isEmpty() ? JSONObject.NULL : bakes.get(bakes.size() - 1));
            case "admin_bake_matrix": {
                if (!admin(user)) return fail(403, "admin only");
                // The matrix: the wake-up clip of each level for the persona, focus and time sent.
                String persona = in.optString("persona_slug", "friend"), name = "bake-" + (bakes.size() + 1) + "-" + persona + ".html";
                JSONArray matrix = new JSONArray();
                for (int level = 1; level <= 3; level++) {
                    matrix.put(clip("Level " + level + ": " + persona + " wakes you at " + in.optString("wake_time") + ". " + in.optString("focus")));
                }
                String url = baseUrl() + "/admin/bake/" + name;
                bakes.add(new JSONObject().put("filename", name).put("report_url", url).put("download_url", url)
                        .put("created_at", OffsetDateTime.now().toString()).put("request", in).put("clips", matrix));
                return new JSONObject(bakes.get(bakes.size() - 1).toString()).put("ok", true);
            }
            case "library_request_new_variant": {
                int used = user.usedToday.merge("regen:" + LocalDate.now(), 1, Integer::sum);
                if (used > 1) {
                    return new JSONObject().put("ok", false).put("rate_limited", true).put("used_today", used - 1).put("cap", 1)
                            .put("reason", "daily_refresh_cap");
                }
                String key = key(in);
                List<Integer> pool = pool(key, 1);
                pool.add(pool.size() + 1);
                return variant(ok, key, pool, pool.size() - 1, in.optString("hhmm"));
            }
            case "library_rotate_slot0": {
                String key = key(in) + "|L1";
                List<Integer> pool = pool(key, 2);
                pool.add(pool.remove(0));
                return ok.put("variant_id", pool.get(0)).put("audio_url", clip(text(key, pool.get(0))));
            }
            case "library_ensure": {
                String key = key(in) + "|L" + in.optInt("level", 1);
                JSONArray arr = new JSONArray();
                for (int id : pool(key, 3)) {
                    String t = text(key, id);
                    arr.put(new JSONObject().put("variant_id", id).put("text", t).put("audio_url", clip(t)).put("duration_ms", millis(t)));
                }
                return ok.put("variants", arr);
            }
            case "library_clip":
                return ok.put("audio_url", clip(in.optString("persona") + " sample " + in.optString("key")));
            case "enqueue_message": {
                int n = Math.max(1, Math.min(5, in.optInt("variant_count", 1)));
                JSONArray urls = new JSONArray();
                for (int i = 1; i <= n; i++) {
                    urls.put(clip("Wake up, it is " + in.optString("wake_time") + ". " + in.optString("focus") + " (" + i + ")"));
                }
                JSONObject message = new JSONObject().put("queue_id", clips.size()).put("audio_urls", urls).put("audio_url", urls.getString(0));
                // EnqueueAudioLambda reads the clips under "message".
                return ok.put("message", message).put("queue_id", clips.size()).put("audio_urls", urls).put("audio_url", urls.getString(0));
            }
            case "played_history": {
                JSONArray plays = new JSONArray();
                for (JSONObject p : user.plays) plays.put(p);
                return ok.put("gated", false).put("plays", plays);
            }
            case "alarms_list":
            case "alarms_sync": {
                JSONArray arr = new JSONArray();
                for (JSONObject a : user.alarms) arr.put(a);
                return ok.put("alarms", arr);
            }
            case "alarm_upsert": {
                JSONObject alarm = in.optJSONObject("alarm") != null ? in.getJSONObject("alarm") : in;
                long sid = alarm.optLong("server_id", 0);
                long id = sid > 0 ? sid : nextAlarmId(user);
                user.alarms.removeIf(a -> a.optLong("server_id") == id);
                JSONObject kept = new JSONObject(alarm.toString()).put("server_id", id);
                user.alarms.add(kept);
                return ok.put("id", id).put("alarm", kept);
            }
            case "alarm_archive":
            case "alarm_delete": {
                long id = in.optLong("id");
                boolean found = user.alarms.removeIf(a -> a.optLong("server_id") == id && "alarm_delete".equals(action));
                for (JSONObject a : user.alarms) if (a.optLong("server_id") == id) found = a.put("archived", true) != null;
                // A delete is idempotent: an alarm already gone is deleted too.
                return found || "alarm_delete".equals(action) ? ok : fail(404, "no such alarm");
            }
            case "alarm_history": {
                // One row per fire, newest first; a fire that a snooze brings back joins the row it came from, whose
                // outcome and snooze count are those of its last finish. Persona, goal and text are the synced entry's.
                String filter = in.optString("filter", "all");
                List<JSONObject> rows = new ArrayList<>();
                Map<Integer, JSONObject> open = new HashMap<>();
                for (JSONObject e : user.events) {
                    int entryId = e.optInt("entry_id");
                    JSONObject row = open.get(entryId);
                    if ("finish".equals(e.optString("type")) && row != null) {
                        row.put("outcome", e.optString("outcome")).put("snooze_count", e.optInt("snooze_count"));
                    } else if ("fire".equals(e.optString("type")) && (row == null || !"snoozed".equals(row.optString("outcome")))) {
                        JSONObject entry = new JSONObject();
                        for (JSONObject a : user.alarms) if (a.optInt("id") == entryId) entry = a;
                        String kind = entry.optString("entry_kind", e.optString("kind"));
                        row = new JSONObject().put("entry_id", entryId).put("entry_kind", "reminder".equalsIgnoreCase(kind) ? "reminder" : "alarm")
                                .put("fired_at", Instant.ofEpochMilli(e.optLong("at")).toString())
                                .put("persona_slug", entry.optString("persona_slug")).put("goal_id", entry.optString("goal_id"))
                                .put("custom_text", entry.optString("custom_text")).put("outcome", "").put("snooze_count", 0)
                                .put("entry_archived", entry.optBoolean("archived"));
                        open.put(entryId, row);
                        rows.add(0, row);
                    }
                }
                List<JSONObject> fires = new ArrayList<>();
                for (JSONObject row : rows) if (filter.equals("all") || filter.equals(row.getString("entry_kind") + "s")) fires.add(row);
                int per = Math.max(1, in.optInt("per_page", 10)), pages = Math.max(1, (fires.size() + per - 1) / per);
                int page = Math.min(pages, Math.max(1, in.optInt("page", 1)));
                JSONArray items = new JSONArray();
                for (int i = (page - 1) * per; i < Math.min(fires.size(), page * per); i++) items.put(fires.get(i));
                return ok.put("fires", items).put("page", page).put("total_pages", pages);
            }
            default:
                return fail(404, "unknown action: " + action);
        }
    }

    private static JSONObject signIn(HttpExchange ex, User u, JSONObject ok) throws Exception {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, u);
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
        return ok.put("email", u.email).put("user_id", u.id).put("user", profile(u));
    }

    private static User account(String email, String password) {
        return users.computeIfAbsent(email, e -> new User(users.size() + 1, e, password));
    }

    private static JSONObject profile(User u) throws Exception {
        JSONObject caps = new JSONObject().put("tier", "free")
                .put("personas", new JSONArray().put("friend").put("coach")).put("goals", new JSONArray().put("wake"))
                .put("languages", new JSONArray().put("en")).put("pool_size_max", 3).put("pool_auto_grow", false)
                .put("regenerate_slot0_only", true).put("regenerate_daily_cap", 1).put("regenerate_any_slot", false)
                .put("magic_daily_cap", 3).put("reminder_active_cap", 3).put("reminder_ui_mutation_cap", 10)
                .put("reminder_gen_daily_cap", 3).put("reminder_voice_fire", false).put("preamble_editable", false);
        return new JSONObject().put("id", u.id).put("email", u.email).put("display_name", u.displayName)
                .put("plan", "free").put("tier", "free").put("grants_audio", false).put("in_trial", false)
                .put("trial_ends_at", JSONObject.NULL).put("trial_eligible", false).put("is_admin", admin(u))
                .put("capabilities", caps).put("flags", new JSONObject().put("reminders", true));
    }

    private static boolean admin(User u) {
        return List.of(System.getProperty("aialarm.admins", "").toLowerCase(Locale.ROOT).split("\\s*,\\s*")).contains(u.email);
    }

    private static JSONObject fail(int status, String error) throws Exception {
        return new JSONObject().put("ok", false).put("error", error).put("_status", status);
    }

    private static String key(JSONObject in) {
        return in.optString("persona", "friend") + "|" + in.optString("goal", "wake") + "|" + in.optString("language", "en");
    }

    private static List<Integer> pool(String key, int min) {
        List<Integer> pool = pools.computeIfAbsent(key, k -> new ArrayList<>());
        while (pool.size() < min) pool.add(pool.size() + 1);
        return pool;
    }

    private static String text(String key, int id) {
        String[] p = key.split("\\|");
        return "Good morning from " + p[0] + ". Time for " + p[1] + ". Variant " + id + " (" + p[2] + ").";
    }

    private static JSONObject variant(JSONObject ok, String key, List<Integer> pool, int pos, String hhmm) throws Exception {
        int id = pool.get(pos);
        String t = text(key, id);
        int hour = hhmm.length() >= 2 ? Integer.parseInt(hhmm.substring(0, 2).replaceAll("\\D", "0")) : -1;
        String tod = hour < 0 ? "any" : hour < 12 ? "morning" : hour < 18 ? "afternoon" : "evening";
        return ok.put("variant_id", id).put("text", t).put("audio_url", clip(t)).put("position_in_pool", pos)
                .put("pool_size", pool.size()).put("time_of_day", tod).put("voice_only", true);
    }

    private static long nextAlarmId(User u) {
        long max = 0;
        for (JSONObject a : u.alarms) max = Math.max(max, a.optLong("server_id"));
        return max + 1;
    }

    /** Reads "in N minutes/hours" or "at HH:MM" out of the text; the rest is the reminder. */
    private static JSONObject parse(JSONObject in, JSONObject ok) throws Exception {
        String text = in.optString("text").trim();
        if (text.isEmpty()) return new JSONObject().put("ok", false).put("ack_phrase", "I didn't catch that.");
        OffsetDateTime now = in.has("now_iso") ? OffsetDateTime.parse(in.getString("now_iso")) : OffsetDateTime.now();
        OffsetDateTime at = null;
        Matcher rel = Pattern.compile("in (\\d+) (minute|hour)s?", Pattern.CASE_INSENSITIVE).matcher(text);
        Matcher abs = Pattern.compile("at (\\d{1,2})(?::(\\d{2}))?", Pattern.CASE_INSENSITIVE).matcher(text);
        if (rel.find()) {
            int n = Integer.parseInt(rel.group(1));
            at = rel.group(2).equalsIgnoreCase("hour") ? now.plusHours(n) : now.plusMinutes(n);
        } else if (abs.find()) {
            at = now.withHour(Integer.parseInt(abs.group(1)) % 24).withMinute(abs.group(2) == null ? 0 : Integer.parseInt(abs.group(2)))
                    .withSecond(0).withNano(0);
            if (at.isBefore(now)) at = at.plusDays(1);
        }
        if (at == null) return new JSONObject().put("ok", false).put("ack_phrase", "When should I remind you?");
        String what = text.replaceAll("(?i)(remind me( to)?|in \\d+ (minute|hour)s?|at \\d{1,2}(:\\d{2})?)", "").trim();
        JSONObject intent = new JSONObject().put("type", "reminder").put("text", what.isEmpty() ? text : what)
                .put("at_iso", at.toString()).put("hhmm", String.format(Locale.ROOT, "%02d:%02d", at.getHour(), at.getMinute()));
        return ok.put("intent", intent).put("ack_phrase", "Got it.");
    }

    private static String clip(String text) {
        int id = clips.indexOf(text);
        if (id < 0) {
            clips.add(text);
            id = clips.size() - 1;
        }
        return baseUrl() + "/audio/" + id + ".wav";
    }

    private static int millis(String text) {
        return Math.min(8000, 500 + 60 * text.length());
    }

    /** A 16-bit mono 8 kHz WAV: a 440 Hz tone as long as the text would take to say. */
    static byte[] wav(String text) {
        int rate = 8000, samples = rate * millis(text) / 1000, size = samples * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + size);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + size, 4);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, rate, 4);
        writeInt(out, rate * 2, 4);
        writeInt(out, 2, 2);
        writeInt(out, 16, 2);
        writeAscii(out, "data");
        writeInt(out, size, 4);
        for (int i = 0; i < samples; i++) writeInt(out, (int) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)), 2);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.write(s.getBytes(StandardCharsets.US_ASCII), 0, s.length());
    }

    private static void writeInt(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) {
            for (String c : h.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }
}
