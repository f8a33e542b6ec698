/*
 * Sits in front of another output. For a format the factory can decode, it buffers raw subtitle
 * sample bytes, decodes each finished sample and forwards the cues, re-encoded by CueWriter, as a
 * cues-format sample. For any other format each call passes straight through. Calls come in the
 * order a() for the format, then c() or d() to append data, then b() to close a sample. readIndex
 * and writeIndex bound the unconsumed bytes in buffer, which is compacted or grown on demand.
 */
package app.subtitle.decode;

import I1.G_2;
import I1.o_2;
import I1.p_2;

import L1.B_2;
import L1.t_2;

import d2.D_2;
import d2.E_2;

import java.io.EOFException;

public final class DecodingSubtitleOutput implements E_2 {

    public p_2 format;
    public final t_2 scratch;
    public final SubtitleDecoderFactory decoderFactory;
    public SubtitleDecoder decoder;
    /**
     * Start of the bytes not yet consumed by a decode. The rule 0 <= readIndex <= writeIndex <=
     * buffer.length holds.
     */
    public int readIndex;
    public byte[] buffer;
    public int writeIndex;

    public final E_2 downstream;

    public DecodingSubtitleOutput(E_2 downstream, SubtitleDecoderFactory decoderFactory) {
        this.downstream = downstream;
        this.decoderFactory = decoderFactory;
        this.readIndex = 0;
        this.writeIndex = 0;
        this.buffer = B_2.f;
        this.scratch = new t_2();
    }

    @Override
    public void a(p_2 format) {
        SubtitleDecoder subtitleDecoder;
        SubtitleDecoderFactory decoderFactory = this.decoderFactory;

        format.n.getClass();
        L1.m_2.c(G_2.f(format.n) == 3);
        // The decoder is rebuilt only when the format changes. An unsupported format leaves it
        // null, which switches every later call to pass-through.
        if (!format.equals(this.format)) {
            this.format = format;
            subtitleDecoder = decoderFactory.supportsFormat(format) ? decoderFactory.createDecoder(format) : null;
            this.decoder = subtitleDecoder;
        }
        subtitleDecoder = this.decoder;
        E_2 decodingSubtitleOutput = this.downstream;
        if (subtitleDecoder == null) {
            decodingSubtitleOutput.a(format);
            return;
        }

        // Downstream sees a cues format that records the original sample MIME type and the
        // factory's replacement behavior, not the raw subtitle format.
        o_2 output2 = format.a();
        output2.m = G_2.j("application/x-media3-cues");
        output2.j = format.n;
        output2.r = Long.MAX_VALUE;
        output2.H = this.decoderFactory.getCueReplacementBehavior(format);
        format = new p_2(output2);

        decodingSubtitleOutput.a(format);
    }

    @Override
    public void c(t_2 data, int length, int offset) {
        t_2 parsableByteArray = data;
        SubtitleDecoder subtitleDecoder = this.decoder;
        E_2 decodingSubtitleOutput = this.downstream;
        if (subtitleDecoder == null) {
            decodingSubtitleOutput.c(parsableByteArray, length, offset);
            return;
        }

        ensureCapacity(length);
        // Bytes are appended at writeIndex, after ensureCapacity has made room.
        parsableByteArray.e(this.buffer, this.writeIndex, length);
        this.writeIndex += length;
    }

    @Override
    public void b(long timeUs, int flags, int size, int offset, D_2 cryptoData) {
        SubtitleDecoder subtitleDecoder = this.decoder;
        E_2 decodingSubtitleOutput = this.downstream;
        if (subtitleDecoder == null) {
            decodingSubtitleOutput.b(timeUs, flags, size, offset, cryptoData);
            return;
        }
        L1.m_2.b("DRM on subtitles is not supported", cryptoData == null);

        // the sample ends offset bytes before the write position
        int startOffset = this.writeIndex - offset - size;
        CueWriter cueWriter = new CueWriter(this, timeUs, flags);
        // Each decoded batch reaches CueWriter.a, which stamps it with this sample's time and
        // flags.
        subtitleDecoder.decode(this.buffer, startOffset, size, k.c, cueWriter);

        // Example: writeIndex 100, size 30 and offset 10 give a start of 60 and readIndex 90,
        // leaving 10 bytes of a later sample. With offset 0 the start is 70 and readIndex reaches
        // 100, so both indices reset and the buffer is reused from the front.
        this.readIndex = startOffset + size;
        if (this.readIndex == this.writeIndex) {
            this.readIndex = 0;
            this.writeIndex = 0;
        }
    }

    @Override
    public int d(I1.i_2 dataReader, int length, boolean allowEndOfInput) {
        try {
            SubtitleDecoder subtitleDecoder = this.decoder;
            E_2 decodingSubtitleOutput = this.downstream;

            if (subtitleDecoder == null) {
                return decodingSubtitleOutput.d(dataReader, length, allowEndOfInput);
            }
            ensureCapacity(length);
            int sizeRead = dataReader.o(this.buffer, this.writeIndex, length);

            // A result of -1 marks end of input. It is returned when allowed; otherwise an
            // EOFException is thrown, rethrown unchecked.
            if (sizeRead != -1) {
                this.writeIndex += sizeRead;
                return sizeRead;
            }
            if (allowEndOfInput)  {

                return -1;

            }

            throw new EOFException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ensures length free bytes after writeIndex: first by moving the unread bytes to the front,
     * and by allocating a larger array if that is still not enough. Example: a 100-byte buffer
     * with read 80, write 95 and length 20 has 15 unread bytes. The new size, max(30, 35) = 35,
     * fits in 100, so the same array is compacted and writeIndex becomes 15.
     */
    public final void ensureCapacity(int length) {

        int bufferCapacity = this.buffer.length - this.writeIndex;

        if (bufferCapacity >= length) {
           return;
        }

        int unreadLength = this.writeIndex - this.readIndex;

        int newBufferSize = Math.max(unreadLength * 2, length + unreadLength);
        byte[] newBuffer = newBufferSize <= this.buffer.length ? this.buffer : new byte[newBufferSize];

        // System.arraycopy copies correctly even when source and destination are the same
        // overlapping array.
        System.arraycopy(this.buffer, this.readIndex, newBuffer, 0, unreadLength);
        this.readIndex = 0;
        this.writeIndex = unreadLength;
        this.buffer = newBuffer;

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
