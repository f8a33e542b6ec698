/*
 * Immutable description of one prefetch job. Queue de-duplication identifies it by key(), which
 * leaves out sessionId, while equals and hashCode use all seven fields. Two tasks can therefore
 * share a key yet be unequal when only their session ids differ.
 */
package app.alarm.prefetch;

import app.alarm.async.Format;

import i6.h;

public final class PrefetchTask {
    public final int alarmId;
    public final String personaSlug;
    public final String goalSlug;
    public final String language;
    public final int level;
    public final int position;
    public final long sessionId;

    public PrefetchTask(int alarmId, String personaSlug, String goalSlug, String language, int level, int position, long sessionId) {
        h.e(personaSlug, "personaSlug");
        h.e(goalSlug, "goalSlug");
        this.alarmId = alarmId;
        this.personaSlug = personaSlug;
        this.goalSlug = goalSlug;
        this.language = language;
        this.level = level;
        this.position = position;
        this.sessionId = sessionId;
    }

    /** Identity used for de-duplication; ignores the session id. */
    public final String key() {
        // Example: alarm 7, persona calm, goal wake, language en, level 2 and position 1 give
        // 7|calm|wake|en|2|1. A null language appears as null, since the constructor does not
        // check it.
        return this.alarmId + "|" + this.personaSlug + "|" + this.goalSlug + "|" + this.language + "|" + this.level + "|" + this.position;
    }

    /**
     * Compares fields in declaration order and stops at the first difference. sessionId is checked
     * last.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrefetchTask)) {
            return false;
        } else {
            PrefetchTask task = (PrefetchTask)other;
            if (this.alarmId != ((PrefetchTask)other).alarmId) {
                return false;
            } else if (!h.a(this.personaSlug, task.personaSlug)) {
                return false;
            } else if (!h.a(this.goalSlug, task.goalSlug)) {
                return false;
            } else if (!h.a(this.language, task.language)) {
                return false;
            } else if (this.level != task.level) {
                return false;
            } else if (this.position != task.position) {
                return false;
            } else {
                return this.sessionId == task.sessionId;
            }
        }
    }

    /**
     * Folds in the same fields equals compares, in the same order, then adds the session id's
     * hash.
     */
    public int hashCode() {
        int withPersona = Format.hashString(Integer.hashCode(this.alarmId) * 31, 31, this.personaSlug);
        int withGoal = Format.hashString(withPersona, 31, this.goalSlug);
        int result = Format.hashString(withGoal, 31, this.language);
        int withLevel = Format.hashInt(this.level, result, 31);
        int withPosition = Format.hashInt(this.position, withLevel, 31);
        return withPosition + Long.hashCode(this.sessionId);
    }

    public String toString() {
        return "PrefetchTask(alarmId=" + this.alarmId + ", personaSlug=" + this.personaSlug + ", goalSlug=" + this.goalSlug + ", language=" + this.language + ", level=" + this.level + ", position=" + this.position + ", sessionId=" + this.sessionId + ")";
    }
}
