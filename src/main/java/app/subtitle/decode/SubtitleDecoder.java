/*
 * decodeSubtitle collects decode output into a G_2.o builder through an i_2 and wraps it in a c_2.
 * By default flush does nothing.
 */
package app.subtitle.decode;

import Y4.D_2;
import Y4.G_2;

public interface SubtitleDecoder {

    void decode(byte[] data, int offset, int length, k reset, L1.d_2 output);

    default Subtitle decodeSubtitle(byte[] data, int offset, int length) {
        D_2 builder = G_2.o();

        decode(data, offset, length, k.c, new i_2(0, builder));

        return new c_2(builder.f());
    }

    default void flush() {}
}
