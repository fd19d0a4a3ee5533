package x0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import runtime.ComposerImpl;

/**
 * Project class (not a Compose library class): the composer as OrderItemScreens uses it, under
 * the shrunk name of Compose's ComposerImpl: a runtime.ComposerImpl (forwarding every call to the
 * composer Compose passed in) with the shrunk member names. O mirrors getInserting(), P
 * getCompoundKeyHash().
 */
public final class p_2 extends ComposerImpl implements m_2 {
    public boolean O;
    public int P;

    private p_2(Composer delegate) {
        super(delegate);
        sync();
    }

    /** The given composer as a p_2 (itself when it already is one). */
    public static p_2 of(Object composer) {
        if (composer instanceof p_2) {
            return (p_2) composer;
        }
        return new p_2(unwrap(composer));
    }

    private void sync() {
        O = inserting;
        P = compoundKeyHash;
    }

    @Override
    protected void refreshed() {
        sync();
    }

    /** startRestartGroup(key). */
    public Composer S(int key) {
        startRestartGroup(key);
        sync();
        return this;
    }

    /** endRestartGroup(); null when no restart scope is needed. */
    public k0_2 r() {
        runtime.ScopeUpdateScope scope = endRestartGroup();
        sync();
        return scope == null ? null : new k0_2(scope.scope);
    }

    /** changed(value). */
    public boolean f(Object value) {
        boolean r = changed(value);
        sync();
        return r;
    }

    /** changed(int). */
    public boolean d(int value) {
        boolean r = changed(value);
        sync();
        return r;
    }

    /** changed(boolean). */
    public boolean g(boolean value) {
        boolean r = changed(value);
        sync();
        return r;
    }

    /** changedInstance(value). */
    public boolean h(Object value) {
        boolean r = changedInstance(value);
        sync();
        return r;
    }

    /** getSkipping(). */
    public boolean x() {
        return getSkipping();
    }

    /** skipToGroupEnd(). */
    public void L() {
        skipToGroupEnd();
        sync();
    }

    /** getCurrentCompositionLocalMap(). */
    public g0_2 m() {
        return new g0_2(getCurrentCompositionLocalMap());
    }

    /** startReusableNode(). */
    public void U() {
        startReusableNode();
        sync();
    }

    /** createNode(factory). */
    public void l(kotlin.jvm.functions.Function0 factory) {
        createNode(factory);
        sync();
    }

    /** useNode(). */
    public void d0() {
        useNode();
        sync();
    }

    /** rememberedValue(). */
    public Object G() {
        Object r = rememberedValue();
        sync();
        return r;
    }

    /** Same as G(): the next slot's value. */
    public Object z() {
        return G();
    }

    /** updateRememberedValue(value). */
    public void a0(Object value) {
        updateRememberedValue(value);
        sync();
    }

    /** updateRememberedValue(value) for a double. */
    public void b0(double value) {
        a0(Double.valueOf(value));
    }

    /** startReplaceGroup(key). */
    public void Q(int key) {
        startReplaceGroup(key);
        sync();
    }

    /** Ends the current node (isNode) or the current replace group. */
    public void p(boolean isNode) {
        end(isNode);
        sync();
    }

    /** consume(local). */
    public Object k(CompositionLocal local) {
        Object r = consume(local);
        sync();
        return r;
    }
}
