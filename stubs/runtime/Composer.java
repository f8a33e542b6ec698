// Stand-in for androidx.compose.runtime.Composer under the name these callers use (fields inserting and the key hash).
package runtime;

/**
 * Unlike the real Composer's live properties, inserting and both key hashes here are copies
 * refreshed only in moved().
 */
public class Composer extends J.n_2 {
    public boolean inserting;
    public int compoundKeyHash;
    public int compositeKeyHash;

    @Override
    protected void moved() {
        super.moved();
        inserting = getInserting();
        compoundKeyHash = compositeKeyHash = getCompoundKeyHash();
    }

    public boolean skipping() {
        return getSkipping();
    }

    /** Ends a replace group, or the node group when isNode. */
    public void endReplaceGroup(boolean isNode) {
        r(isNode);
    }

    public void endReplaceableGroup(boolean isNode) {
        endReplaceGroup(isNode);
    }

    public void prepareNode() {
        startReusableNode();
    }

    public void updateRemembered(Object value) {
        updateRememberedValue(value);
    }

    @Override
    public ScopeUpdate endRestartGroup() {
        return (ScopeUpdate) super.endRestartGroup();
    }

    @Override
    public ImportSummary getCurrentCompositionLocalMap() {
        return new ImportSummary(super.getCurrentCompositionLocalMap());
    }

    public ImportSummary currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    public CompositionInfo currentCompositionInfo() {
        return new CompositionInfo(super.getCurrentCompositionLocalMap());
    }
}
