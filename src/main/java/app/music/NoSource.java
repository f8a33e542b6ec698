/*
 * Shared single instance with no fields, so equality stays Object's identity check.
 */
package app.music;

public final class NoSource extends MusicSource {
    public static final NoSource instance = new NoSource();
}
