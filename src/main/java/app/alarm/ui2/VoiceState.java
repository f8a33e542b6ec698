/*
 * Three plain constants, idle, listening and thinking, with no behavior.
 */
package app.alarm.ui2;

public enum VoiceState {
    IDLE,
    LISTENING,
    THINKING
}
