// Stand-in for kotlinx.coroutines.flow.FlowCollector as the app calls it from Java (emit without a continuation).
package channels;

public interface Emitter {
    void emit(Object value);
}
