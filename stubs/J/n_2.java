// Stand-in for androidx.compose.runtime.ComposerImpl under R8's names. It comes first under the real Composer, as the
// app's code hands its other Composer names to J.n_2 parameters.
package J;

import kotlin.jvm.functions.Function0;

public class n_2 extends androidx.compose.runtime.Composer {
    public boolean M;
    public int N;

    @Override
    protected void moved() {
        super.moved();
        M = getInserting();
        N = getCompoundKeyHash();
    }

    public n_2 Q(int key) { startRestartGroup(key); return this; }
    public m0_2 t() { return (m0_2) endRestartGroup(); }
    public void P(int key) { startReplaceableGroup(key); }
    public void r(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    public void M() { startDefaults(); }
    public void s() { endDefaults(); }
    public boolean x() { return getDefaultsInvalid(); }
    public boolean y() { return getSkipping(); }
    public void K() { skipToGroupEnd(); }
    public boolean d(int value) { return changed(value); }
    public boolean e(long value) { return changed(value); }
    public boolean f(Object value) { return changed(value); }
    public boolean g(boolean value) { return changed(value); }
    public boolean h(Object value) { return changedInstance(value); }
    public Object G() { return rememberedValue(); }
    public void a0(Object value) { updateRememberedValue(value); }
    public Object k(androidx.compose.runtime.CompositionLocal local) { return consume(local); }
    public h0_2 n() { return new h0_2(super.getCurrentCompositionLocalMap()); }
    public void R() { startReusableNode(); }
    public void m(Function0 factory) { createNode(factory); }
    public void d0() { useNode(); }
}
