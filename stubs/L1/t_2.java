// Stand-in for androidx.media3.common.util.ParsableByteArray under its minified name: big-endian reads from a byte array.
package L1;

public final class t_2 {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    /** The minified reset(data, limit). */
    public void D(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /** The minified setPosition. */
    public void F(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    /** The minified bytesLeft. */
    public int a() {
        return limit - position;
    }

    /** The minified readUnsignedByte. */
    public int t() {
        return data[position++] & 0xFF;
    }

    /** The minified readInt. */
    public int g() {
        return t() << 24 | t() << 16 | t() << 8 | t();
    }

    /** The minified readBytes. */
    public void e(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
