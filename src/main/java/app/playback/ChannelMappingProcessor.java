/*
 * Rebuilds each audio frame from a chosen list of source channels; h checks a map and reports the
 * new format, i makes that map active for g, and k clears both maps.
 */
package app.playback;

import java.nio.ByteBuffer;

import J1.b_2;
import J1.c_2;
import J1.e_2;

public final class ChannelMappingProcessor extends e_2 {
    public int[] channelMap;
    public int[] activeChannelMap;

    /** Copies the mapped 16-bit channels of each input frame into the output buffer. */
    @Override
    public final void g(ByteBuffer byteBuffer) {
        int[] map = this.activeChannelMap;
        // Throws NullPointerException when g runs before i has set an active map.
        map.getClass();
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int outputFrameSize = this.c.d;
        ByteBuffer output = l(((limit - position) / b.d) * outputFrameSize);
        while (position < limit) {
            for (int channel : map) {
                // Absolute reads leave position unchanged; map {1,0} on a two-channel frame writes
                // bytes 2-3 then 0-1 of each step, swapping the channels.
                output.putShort(byteBuffer.getShort((channel * 2) + position));
            }
            position += b.d;
        }
        byteBuffer.position(limit);
        output.flip();
    }

    @Override
    public final b_2 h(b_2 audioFormat) throws c_2 {
        int[] map = this.channelMap;
        if (map == null) {
            return b_2.e;
        }
        if (audioFormat.c != 2) {
            throw new c_2(audioFormat);
        }
        // The format changes if the length differs or any entry is not its own index: {0,1} on two
        // channels returns b_2.e, while {1,0} returns a new format.
        boolean changed = audioFormat.b != map.length;
        int index = 0;
        while (index < map.length) {
            int channel = map[index];
            if (channel >= audioFormat.b) {
                throw new c_2(audioFormat);
            }
            changed |= channel != index;
            index++;
        }
        if (changed) {
            return new b_2(audioFormat.a, map.length, 2);
        }
        return b_2.e;
    }

    @Override
    public final void i() {
        this.activeChannelMap = this.channelMap;
    }

    @Override
    public final void k() {
        this.activeChannelMap = null;
        this.channelMap = null;
    }
}
