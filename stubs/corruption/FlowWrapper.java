// Stand-in for androidx.datastore.core.handlers.ReplaceFileCorruptionHandler: the callers only pass it on (or null).
package corruption;

public class FlowWrapper {
}
