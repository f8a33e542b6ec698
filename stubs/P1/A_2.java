// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl under its minified name: the playback-info state its internal
// updates touch.
package P1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class A_2 {
    /** The minified pendingOperationAcks, pendingDiscontinuityReason and pendingDiscontinuity. */
    public int S;
    public int T;
    public boolean U;
    /** The minified playbackInfo, maskingWindowIndex and maskingWindowPositionMs. */
    public W_2 m0;
    public int n0;
    public long o0;
    /** The minified mediaSourceHolderSnapshots and period. */
    public final List<z_2> D = new ArrayList<>();
    public final I1.O_2 C = new I1.O_2();
    /** The minified listeners, analyticsCollector and skipSilenceEnabled. */
    public final Listeners A = new Listeners();
    public final Q1.f_2 G = new Q1.f_2();
    public boolean g0;

    public A_2(W_2 playbackInfo) {
        m0 = playbackInfo;
    }

    /** The minified updatePlaybackInfo. */
    public void H(W_2 playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int ignoreRepeatModeIndex) {
        m0 = playbackInfo;
    }

    /** Stand-in for androidx.media3.common.util.ListenerSet. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

        /** The minified sendEvent. */
        public void e(int eventFlag, L1.i_2 event) {
            for (Object listener : listeners) {
                event.c(listener);
            }
        }
    }
}
