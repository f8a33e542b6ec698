/*
 * Serves two callback roles, chosen by constructor. Built with a DecodingSubtitleOutput, a() turns
 * one decoded cue batch into a marshalled Bundle and writes it downstream as one sample with an
 * adjusted time. Built with a Q1.a_2, c() adds the stored amounts into two per-key totals on a
 * listener. In that form offsetUs holds the size argument and flags holds the count, and the
 * fourth argument is unused.
 */
package app.subtitle.decode;

import I1.Q_2;

import L1.t_2;

import W1.z_2;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class CueWriter implements L1.d_2, L1.i_2 {
    public final Object owner;
    public final long offsetUs;
    public final int flags;

    public CueWriter(DecodingSubtitleOutput decodingSubtitleOutput, long offsetUs, int flags) {
        owner = decodingSubtitleOutput;
        this.offsetUs = offsetUs;
        this.flags = flags;
    }

    public CueWriter(Q1.a_2 eventTime, int count, long size, long ignored) {
        owner = eventTime;
        this.flags = count;
        offsetUs = size;
    }

    @Override
    public void a(Object object) {
        b_2 cueBatch = (b_2) object;
        DecodingSubtitleOutput parent = (DecodingSubtitleOutput) owner;
        L1.m_2.h(parent.format);
        Collection cues = cueBatch.a;
        long durationUs = cueBatch.c;
        // The Bundle holds the mapped cue Bundles under c and the batch duration under d.
        Bundle wrapper = new Bundle();
        ArrayList cuesList = new ArrayList<>(cues.size());
        a_2 mapper = new a_2(1);

        Iterator iterator = cues.iterator();

        while (iterator.hasNext()) {
            cuesList.add((Bundle) mapper.apply(iterator.next()));
        }
        wrapper.putParcelableArrayList("c", cuesList);
        wrapper.putLong("d", durationUs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(wrapper);
        // marshall returns its own byte array, so the Parcel can be recycled right after.
        byte[] array = parcel.marshall();
        parcel.recycle();

        t_2 scratchBuffer = parent.scratch;
        scratchBuffer.getClass();
        scratchBuffer.D(array.length, array);
        // The payload goes out before the metadata call below, which describes these length bytes
        // as ending at the write position (offset 0).
        parent.downstream.c(scratchBuffer, array.length, 0);
        int length = array.length;
        long timeUs = cueBatch.b;
        long offset = this.offsetUs;
        // A batch time equal to the sentinel leaves the sample at this writer's offsetUs.
        // Otherwise, when format.s is Long.MAX_VALUE, offsetUs is added (1,000 plus 5,000 gives
        // 6,000). In any other case format.s is added and offsetUs is ignored (1,000 plus 200
        // gives 1,200).
        if (timeUs == -9223372036854775807L) {
            L1.m_2.g(parent.format.s == Long.MAX_VALUE);
        } else {
            if (parent.format.s == Long.MAX_VALUE) {
                timeUs += offset;
            } else {
                timeUs += parent.format.s;
            }
            offset = timeUs;
        }

        parent.downstream.b(offset, flags, length, 0, null);
    }

    @Override
    public void c(Object object) {
        Q1.j_2 listener = (Q1.j_2) object;
        listener.getClass();
        Q1.a_2 eventTime = (Q1.a_2) owner;
        z_2 periodId = eventTime.d;
        // Nothing is recorded without a period id. Otherwise the totals under the key from
        // listener.b.c grow, starting from 0 for a new key: h by the stored size, g by the stored
        // count.
        if (periodId != null) {
            Q_2 timeline = eventTime.b;
           String key = listener.b.c(timeline, periodId);
            HashMap supplemental = listener.h;
            Long temp = (Long) supplemental.get(key);
           long temp2 = temp != null ? temp : 0L;
            supplemental.put(key, temp2 + offsetUs);
            HashMap map = listener.g;
            Long temp3 = (Long) map.get(key);
            map.put(key, (temp3 != null ? temp3 : 0L) + flags);
        }
    }
}
