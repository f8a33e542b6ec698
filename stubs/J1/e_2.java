// Stand-in for androidx.media3.common.audio.BaseAudioProcessor under its minified name: configured formats and an
// output buffer that subclasses fill.
package J1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class e_2 {
    /** The minified inputAudioFormat and outputAudioFormat. */
    protected b_2 b = b_2.e;
    protected b_2 c = b_2.e;
    private ByteBuffer buffer = ByteBuffer.allocate(0);

    /** The minified configure. */
    public final b_2 a(b_2 inputAudioFormat) throws c_2 {
        b = inputAudioFormat;
        c = h(inputAudioFormat);
        return c;
    }

    /** The minified queueInput. */
    public abstract void g(ByteBuffer inputBuffer);

    /** The minified onConfigure. */
    protected abstract b_2 h(b_2 inputAudioFormat) throws c_2;

    /** The minified onFlush. */
    protected void i() {
    }

    /** The minified onReset. */
    protected void k() {
    }

    /** The minified replaceOutputBuffer. */
    protected final ByteBuffer l(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        return buffer;
    }
}
