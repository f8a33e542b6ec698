// Stand-in for androidx.media3.exoplayer.PlayerMessage under its minified name: a payload for a target, marked
// processed once handled.
package P1;

public class Z_2 {
    /** The minified target, type and payload. */
    public final Target a;
    public final int d;
    public final Object e;
    public boolean processed;

    public Z_2(Target target, int type, Object payload) {
        a = target;
        d = type;
        e = payload;
    }

    /** The minified markAsProcessed. */
    public synchronized void b(boolean isDelivered) {
        processed = true;
        notifyAll();
    }

    /** Stand-in for PlayerMessage.Target. */
    public interface Target {
        /** The minified handleMessage. */
        void d(int messageType, Object message) throws m_2;
    }
}
