/*
 * Checked exception for a rejected playback configuration, keeping the format plus either a c_2
 * cause or a message.
 */
package app.playback;

import I1.p_2;
import J1.c_2;

public final class ConfigException extends Exception {
    public final p_2 format;

    public ConfigException(c_2 cause, p_2 format) {
        super(cause);
        this.format = format;
    }

    public ConfigException(String str, p_2 format) {
        super(str);
        this.format = format;
    }
}
