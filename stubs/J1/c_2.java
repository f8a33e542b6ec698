// Stand-in for androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException under its minified name.
package J1;

public class c_2 extends Exception {
    public final b_2 inputAudioFormat;

    public c_2(b_2 inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
