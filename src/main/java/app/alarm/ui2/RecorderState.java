/*
 * States MagicRecorder sends its listener during recording, transcription and reset.
 */
package app.alarm.ui2;

public enum RecorderState {
    LISTENING, THINKING, IDLE
}
