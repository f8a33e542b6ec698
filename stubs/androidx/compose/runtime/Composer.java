// Stand-in for androidx.compose.runtime.Composer (Compose runtime): runs every group once, skips nothing,
// keeps remembered values per group, builds nodes with their factories and draws nothing.
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class Composer {
    public static final class Companion {
        /** The value rememberedValue() gives for a slot that holds nothing yet. It is a J.Q_2, the last of the
         *  marker names the app's code compares it under (runtime.EmptyMarker down to J.Q_2). */
        public static final Object Empty = new J.Q_2();
    }

    /** The composer that runs now; CompositionLocal.getCurrent() reads through it. */
    static Composer active;

    /** Where the screen's text shows: setContent gives its content view, and each Text adds a line to it. */
    public static android.view.ViewGroup textHost;

    public static void showText(CharSequence text) {
        if (textHost == null || text == null) return;
        android.widget.TextView line = new android.widget.TextView(textHost.getContext());
        line.setText(text);
        textHost.addView(line);
    }

    private static final class Group {
        final Group parent;
        final int hash;
        final ArrayList<Object> slots = new ArrayList<>();
        final HashMap<Integer, ArrayList<Group>> children = new HashMap<>();
        final HashMap<Integer, Integer> entered = new HashMap<>();
        boolean inserting;
        int slot;
        Object node;

        Group(Group parent, int hash, boolean inserting) {
            this.parent = parent;
            this.hash = hash;
            this.inserting = inserting;
        }
    }

    private Group group = new Group(null, 0, true);
    private final ArrayList<Object> nodes = new ArrayList<>();
    private final ArrayList<CompositionLocalMap> locals = new ArrayList<>();

    public Composer() {
        locals.add(new CompositionLocalMap(null, null));
        active = this;
        moved();
    }

    /** Called whenever the group changes, so subclasses that mirror inserting or the key hash stay current. */
    protected void moved() {
    }

    private void start(int key) {
        Group parent = group;
        int n = parent.entered.merge(key, 1, Integer::sum) - 1;
        ArrayList<Group> same = parent.children.computeIfAbsent(key, k -> new ArrayList<>());
        if (n < same.size()) {
            group = same.get(n);
            group.inserting = false;
        } else {
            group = new Group(parent, Integer.rotateLeft(parent.hash, 3) ^ key, true);
            same.add(group);
        }
        group.slot = 0;
        group.entered.clear();
        moved();
    }

    private void end() {
        group = group.parent;
        moved();
    }

    public Composer startRestartGroup(int key) {
        start(key);
        return this;
    }

    /** Nothing here ever recomposes, so no scope asks for its restart block. */
    public RecomposeScopeImpl endRestartGroup() {
        end();
        return null;
    }

    public void startReplaceableGroup(int key) {
        start(key);
    }

    public void endReplaceableGroup() {
        end();
    }

    public void startReplaceGroup(int key) {
        start(key);
    }

    public void endReplaceGroup() {
        end();
    }

    public void startDefaults() {
        start(-127);
    }

    public void endDefaults() {
        end();
    }

    public boolean getDefaultsInvalid() {
        return !getSkipping();
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    public boolean getInserting() {
        return group.inserting;
    }

    public int getCompoundKeyHash() {
        return group.hash;
    }

    public boolean changed(Object value) {
        return true;
    }

    public boolean changed(boolean value) {
        return true;
    }

    public boolean changed(int value) {
        return true;
    }

    public boolean changed(long value) {
        return true;
    }

    public boolean changed(float value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    public Object rememberedValue() {
        Group g = group;
        if (g.inserting) {
            return Companion.Empty;
        }
        if (g.slot == g.slots.size()) {
            g.slots.add(Companion.Empty);
        }
        return g.slots.get(g.slot++);
    }

    public void updateRememberedValue(Object value) {
        Group g = group;
        if (g.inserting) {
            g.slots.add(value);
        } else {
            g.slots.set(g.slot - 1, value);
        }
    }

    public void startReusableNode() {
        start(125);
    }

    public void createNode(Function0 factory) {
        group.node = factory.invoke();
        nodes.add(group.node);
    }

    /** Takes up the node that an earlier pass made for this group. */
    public void useNode() {
        nodes.add(group.node);
    }

    public void endNode() {
        nodes.remove(nodes.size() - 1);
        end();
    }

    /** Runs block on the current node with value (Updater.set). */
    public void apply(Object value, Function2 block) {
        Object node = nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
        if (node != null) {
            block.invoke(node, value);
        }
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return locals.get(locals.size() - 1);
    }

    public Object consume(CompositionLocal local) {
        return locals.get(locals.size() - 1).get(local);
    }

    public void startProviders(ProvidedValue[] values) {
        start(201);
        locals.add(new CompositionLocalMap(locals.get(locals.size() - 1), values));
    }

    public void endProviders() {
        locals.remove(locals.size() - 1);
        end();
    }
}
