// Stand-in for androidx.compose.runtime.Composer (Compose runtime): runs every group, skips nothing, keeps
// remembered values per group, builds nodes with their factories and draws nothing. A pass runs again when a state
// made in it changes. What the app shows or hands a handler to becomes a plain view, in composition order: a Text a
// TextView, a text field an EditText, a button or a clickable layout or text a clickable view holding its lines.
package androidx.compose.runtime;

import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.ui.CombinedModifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class Composer {
    public static final class Companion {
        /** The value rememberedValue() gives for a slot that holds nothing yet. It is a J.Q_2, the last of the
         *  marker names the app's code compares it under (runtime.EmptyMarker down to J.Q_2). */
        public static final Object Empty = new J.Q_2();
    }

    /** The composer that runs now; CompositionLocal.getCurrent() reads through it. */
    static Composer active;

    /** Where the screen's views go during a pass: setContent gives its content view, a control opens its own. */
    public static ViewGroup textHost;
    /** How many views of textHost this pass has placed; the views of the pass before are reused in order. */
    private static int placed;
    /** The composer whose pass runs now: a state made during it asks that composer to run again. */
    static Composer composing;

    private static <T extends View> T next(Class<T> type) {
        View view = textHost.getChildAt(placed);
        if (view == null || view.getClass() != type) {
            try {
                view = type.getConstructor(android.content.Context.class).newInstance(textHost.getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            textHost.addView(view, placed);
        }
        placed++;
        return type.cast(view);
    }

    public static void showText(CharSequence text) {
        showText(text, null);
    }

    /** A Text: a line of the current view; a clickable modifier makes it a control of its own. Links spanned in it
     *  (ClickableText's) take taps. */
    public static void showText(CharSequence text, Object modifier) {
        if (textHost == null || text == null) return;
        Object opened = open(modifier);
        TextView view = next(TextView.class);
        view.setText(text);
        view.setMovementMethod(text instanceof Spanned ? LinkMovementMethod.getInstance() : null);
        close(opened);
    }

    /** A text field: an EditText showing value, masked for a password, that hands each change to onValueChange. */
    public static void showField(CharSequence value, Function1 onValueChange, boolean password) {
        if (textHost == null) return;
        EditText field = next(EditText.class);
        Function1[] target = (Function1[]) field.getTag();
        if (target == null) {
            Function1[] to = target = new Function1[1];
            field.setTag(to);
            field.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                public void afterTextChanged(Editable s) {
                    if (to[0] != null) to[0].invoke(s.toString());
                }
            });
        }
        int type = InputType.TYPE_CLASS_TEXT | (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0);
        if (field.getInputType() != type) field.setInputType(type);
        // The value composed here is no change of the user's.
        target[0] = null;
        if (!TextUtils.equals(field.getText(), value)) field.setText(value);
        target[0] = onValueChange;
    }

    /**
     * A control the app hands onClick to (a button, a layout or text whose modifier is clickable): a clickable view,
     * placed in composition order, that holds the lines composed until close. Disabled, it takes no click.
     */
    public static Object open(boolean enabled, Function0 onClick) {
        if (textHost == null) return null;
        LinearLayout control = next(LinearLayout.class);
        control.setOrientation(LinearLayout.VERTICAL);
        control.setClickable(true);
        control.setEnabled(enabled);
        control.setOnClickListener(enabled ? v -> onClick.invoke() : null);
        Object[] outer = {textHost, placed};
        textHost = control;
        placed = 0;
        return outer;
    }

    /** open for a modifier that holds a clickable; null (nothing opened) for any other. */
    public static Object open(Object modifier) {
        ClickableElement click = clickableIn(modifier);
        return click == null ? null : open(click.getEnabled(), click.getOnClick());
    }

    /** Ends what open opened: drops the lines the last pass left over, and goes on in the view around it. */
    public static void close(Object opened) {
        if (opened == null) return;
        textHost.removeViews(placed, textHost.getChildCount() - placed);
        textHost = (ViewGroup) ((Object[]) opened)[0];
        placed = (Integer) ((Object[]) opened)[1];
    }

    private static ClickableElement clickableIn(Object modifier) {
        if (modifier instanceof ClickableElement) return (ClickableElement) modifier;
        if (modifier instanceof V.n_2.Then) {
            ClickableElement outer = clickableIn(((V.n_2.Then) modifier).outer);
            return outer != null ? outer : clickableIn(((V.n_2.Then) modifier).inner);
        }
        if (modifier instanceof CombinedModifier) {
            ClickableElement outer = clickableIn(((CombinedModifier) modifier).getOuter());
            return outer != null ? outer : clickableIn(((CombinedModifier) modifier).getInner());
        }
        return null;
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
        /** What openNode opened for this node group, closed at its end. */
        Object opened;

        Group(Group parent, int hash, boolean inserting) {
            this.parent = parent;
            this.hash = hash;
            this.inserting = inserting;
        }
    }

    private Group group = new Group(null, 0, true);
    private final ArrayList<Object> nodes = new ArrayList<>();
    private final ArrayList<CompositionLocalMap> locals = new ArrayList<>();
    private Runnable pass;
    private boolean due;

    public Composer() {
        locals.add(new CompositionLocalMap(null, null));
        active = this;
        moved();
    }

    /**
     * setContent: composes content into host now, and again whenever a state made in it changes, keeping what was
     * remembered and the views of the last pass.
     */
    public final void compose(ViewGroup host, Runnable content) {
        pass = () -> {
            due = false;
            Composer outer = composing;
            ViewGroup outerHost = textHost;
            int outerPlaced = placed;
            composing = active = this;
            textHost = host;
            placed = 0;
            group.entered.clear();
            content.run();
            host.removeViews(placed, host.getChildCount() - placed);
            composing = outer;
            textHost = outerHost;
            placed = outerPlaced;
        };
        pass.run();
    }

    /** A state made in this composition changed: it runs again on the main thread, as at the next frame. */
    void invalidate() {
        if (pass != null && !due) {
            due = true;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(pass);
        }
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

    /** A new pass runs the whole content again, so no scope asks for its restart block. */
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

    /** Whether value differs from what this slot held on the pass before (always on the first); keeps it. */
    public boolean changed(Object value) {
        Object last = rememberedValue();
        if (last != Companion.Empty && Objects.equals(last, value)) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object last = rememberedValue();
        if (last != Companion.Empty && last == value) return false;
        updateRememberedValue(value);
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

    /** A layout node's materialized modifier (materializerOf): a clickable makes the node a control until it ends. */
    public void openNode(Object modifier) {
        group.opened = open(modifier);
    }

    public void endNode() {
        close(group.opened);
        group.opened = null;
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
