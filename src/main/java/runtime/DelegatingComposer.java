/*
 * Forwards each Composer call to the wrapped composer and then calls refresh, so inserting and
 * compoundKeyHash match the wrapped composer after every call made through the wrapper. Subclasses
 * override refreshed to copy those two values into further fields. unwrap strips any stack of
 * wrappers down to the composer underneath. startRestartGroup returns the wrapper itself, so later
 * calls keep going through it. A call made straight on delegate bypasses this, and the mirrored
 * fields stay stale until the next forwarded call.
 */
package runtime;

import androidx.compose.runtime.Composer;

/**
 * Project class (not a Compose library class): a Composer that forwards every call to the
 * composer Compose handed in. The shrunk screens read a few composer properties as fields
 * (inserting, compoundKeyHash) and call a few members under their internal names; the
 * subclasses (runtime.ComposerImpl and its aliases) add those, and this base keeps the two
 * fields current after every forwarded call.
 */
@SuppressWarnings({"rawtypes", "unchecked", "deprecation"})
public class DelegatingComposer implements Composer {
    // The wrapped composer. It may itself be a DelegatingComposer, which unwrap walks through.
    public final Composer delegate;
    /** Mirrors delegate.getInserting(). */
    public boolean inserting;
    /** Mirrors delegate.getCompoundKeyHash(). */
    public int compoundKeyHash;

    protected DelegatingComposer(Composer delegate) {
        // delegate must be assigned before refresh, which reads it. refresh also calls refreshed,
        // which here runs before any subclass field initializer or constructor body, so an
        // override must not rely on subclass fields being set yet.
        this.delegate = delegate;
        refresh();
    }

    /** The real composer under any number of wrappers. */
    public static Composer unwrap(Object composer) {
        Object c = composer;
        // Example: a ComposerImpl around another ComposerImpl around the real composer takes two
        // turns of this loop. A null argument ends the loop at once and comes back as null. An
        // object that is neither a wrapper nor a Composer fails the cast with ClassCastException.
        while (c instanceof DelegatingComposer) {
            c = ((DelegatingComposer) c).delegate;
        }
        return (Composer) c;
    }

    // Reads from delegate, not from this wrapper's getters, since those call refresh themselves.
    // If a delegate call throws before reaching refresh, the fields keep their earlier values.
    protected final void refresh() {
        inserting = delegate.getInserting();
        compoundKeyHash = delegate.getCompoundKeyHash();
        // Runs last, so overrides see the freshly read inserting and compoundKeyHash.
        refreshed();
    }

    /** Called after the mirrored fields are updated; subclasses mirror them under further names. */
    protected void refreshed() {
    }

    // Every override below follows one pattern: call the same method on delegate, keep its result,
    // refresh the mirrored fields, then return that result.
    @Override public void apply(java.lang.Object a0, kotlin.jvm.functions.Function2 a1) { delegate.apply(a0, a1); refresh(); }
    @Override public boolean changed(byte a0) { boolean r = delegate.changed(a0); refresh(); return r; }
    @Override public boolean changed(char a0) { boolean r = delegate.changed(a0); refresh(); return r; }
    @Override public boolean changed(short a0) { boolean r = delegate.changed(a0); refresh(); return r; }
    @Override public boolean changed(boolean a0) { boolean r = delegate.changed(a0); refresh(); return r; }
    @Override public boolean changed(java.lang.Object a0) { boolean r = delegate.changed(a0); refresh(); return r; }
    @Override public boolean changed(double a0) { boolean r = delegate.changed(a0); refresh(); return r; }
    @Override public boolean changed(long a0) { boolean r = delegate.changed(a0); refresh(); return r; }
    @Override public boolean changed(float a0) { boolean r = delegate.changed(a0); refresh(); return r; }
    @Override public boolean changed(int a0) { boolean r = delegate.changed(a0); refresh(); return r; }
    @Override public java.lang.Object consume(androidx.compose.runtime.CompositionLocal a0) { java.lang.Object r = delegate.consume(a0); refresh(); return r; }
    @Override public androidx.compose.runtime.Applier getApplier() { androidx.compose.runtime.Applier r = delegate.getApplier(); refresh(); return r; }
    // Also refreshes, so reading getInserting through the wrapper queries the delegate twice: once
    // for the result and once inside refresh.
    @Override public boolean getInserting() { boolean r = delegate.getInserting(); refresh(); return r; }
    // ComposerImpl.isSkipping and defaultsInvalid come through these two getters, so they refresh
    // as well.
    @Override public boolean getSkipping() { boolean r = delegate.getSkipping(); refresh(); return r; }
    @Override public boolean getDefaultsInvalid() { boolean r = delegate.getDefaultsInvalid(); refresh(); return r; }
    @Override public androidx.compose.runtime.RecomposeScope getRecomposeScope() { androidx.compose.runtime.RecomposeScope r = delegate.getRecomposeScope(); refresh(); return r; }
    @Override public java.lang.Object getRecomposeScopeIdentity() { java.lang.Object r = delegate.getRecomposeScopeIdentity(); refresh(); return r; }
    @Override public int getCompoundKeyHash() { int r = delegate.getCompoundKeyHash(); refresh(); return r; }
    @Override public long getCompositeKeyHashCode() { long r = delegate.getCompositeKeyHashCode(); refresh(); return r; }
    @Override public void startReplaceableGroup(int a0) { delegate.startReplaceableGroup(a0); refresh(); }
    @Override public void endReplaceableGroup() { delegate.endReplaceableGroup(); refresh(); }
    @Override public void startReplaceGroup(int a0) { delegate.startReplaceGroup(a0); refresh(); }
    @Override public void endReplaceGroup() { delegate.endReplaceGroup(); refresh(); }
    @Override public void startMovableGroup(int a0, java.lang.Object a1) { delegate.startMovableGroup(a0, a1); refresh(); }
    @Override public void endMovableGroup() { delegate.endMovableGroup(); refresh(); }
    @Override public void startDefaults() { delegate.startDefaults(); refresh(); }
    @Override public void endDefaults() { delegate.endDefaults(); refresh(); }
    // Returns this, not what delegate.startRestartGroup returned, so code that goes on with the
    // returned composer stays on the wrapper and keeps its fields refreshed.
    @Override public androidx.compose.runtime.Composer startRestartGroup(int a0) { delegate.startRestartGroup(a0); refresh(); return this; }
    // Hands back the delegate's scope unchanged, possibly null. ComposerImpl overrides this to
    // wrap a non-null scope in runtime.ScopeUpdateScope.
    @Override public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() { androidx.compose.runtime.ScopeUpdateScope r = delegate.endRestartGroup(); refresh(); return r; }
    @Override public void insertMovableContent(androidx.compose.runtime.MovableContent a0, java.lang.Object a1) { delegate.insertMovableContent(a0, a1); refresh(); }
    @Override public void insertMovableContentReferences(java.util.List a0) { delegate.insertMovableContentReferences(a0); refresh(); }
    @Override public void sourceInformation(java.lang.String a0) { delegate.sourceInformation(a0); refresh(); }
    @Override public void sourceInformationMarkerStart(int a0, java.lang.String a1) { delegate.sourceInformationMarkerStart(a0, a1); refresh(); }
    @Override public void sourceInformationMarkerEnd() { delegate.sourceInformationMarkerEnd(); refresh(); }
    @Override public void skipToGroupEnd() { delegate.skipToGroupEnd(); refresh(); }
    @Override public void deactivateToEndGroup(boolean a0) { delegate.deactivateToEndGroup(a0); refresh(); }
    @Override public void skipCurrentGroup() { delegate.skipCurrentGroup(); refresh(); }
    @Override public void startNode() { delegate.startNode(); refresh(); }
    @Override public void startReusableNode() { delegate.startReusableNode(); refresh(); }
    @Override public void createNode(kotlin.jvm.functions.Function0 a0) { delegate.createNode(a0); refresh(); }
    @Override public void useNode() { delegate.useNode(); refresh(); }
    @Override public void endNode() { delegate.endNode(); refresh(); }
    @Override public void startReusableGroup(int a0, java.lang.Object a1) { delegate.startReusableGroup(a0, a1); refresh(); }
    @Override public void endReusableGroup() { delegate.endReusableGroup(); refresh(); }
    @Override public void disableReusing() { delegate.disableReusing(); refresh(); }
    @Override public void enableReusing() { delegate.enableReusing(); refresh(); }
    @Override public int getCurrentMarker() { int r = delegate.getCurrentMarker(); refresh(); return r; }
    // A marker read through getCurrentMarker comes from delegate, so passing it back here ends
    // groups on that same composer.
    @Override public void endToMarker(int a0) { delegate.endToMarker(a0); refresh(); }
    @Override public java.lang.Object joinKey(java.lang.Object a0, java.lang.Object a1) { java.lang.Object r = delegate.joinKey(a0, a1); refresh(); return r; }
    // Returns exactly what the delegate stores, including Composer.Empty for a never-written slot.
    // ComposerCompanion, ComposerConstants and EmptyValue hold that marker for comparison.
    @Override public java.lang.Object rememberedValue() { java.lang.Object r = delegate.rememberedValue(); refresh(); return r; }
    @Override public void updateRememberedValue(java.lang.Object a0) { delegate.updateRememberedValue(a0); refresh(); }
    @Override public boolean changedInstance(java.lang.Object a0) { boolean r = delegate.changedInstance(a0); refresh(); return r; }
    @Override public void recordUsed(androidx.compose.runtime.RecomposeScope a0) { delegate.recordUsed(a0); refresh(); }
    @Override public boolean shouldExecute(boolean a0, int a1) { boolean r = delegate.shouldExecute(a0, a1); refresh(); return r; }
    @Override public void recordSideEffect(kotlin.jvm.functions.Function0 a0) { delegate.recordSideEffect(a0); refresh(); }
    // ComposerImpl.currentLocalMap reads through here, so it refreshes too; the map is returned
    // unwrapped.
    @Override public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() { androidx.compose.runtime.CompositionLocalMap r = delegate.getCurrentCompositionLocalMap(); refresh(); return r; }
    @Override public void startProviders(androidx.compose.runtime.ProvidedValue[] a0) { delegate.startProviders(a0); refresh(); }
    @Override public void endProviders() { delegate.endProviders(); refresh(); }
    @Override public void startProvider(androidx.compose.runtime.ProvidedValue a0) { delegate.startProvider(a0); refresh(); }
    @Override public void endProvider() { delegate.endProvider(); refresh(); }
    @Override public androidx.compose.runtime.tooling.CompositionData getCompositionData() { androidx.compose.runtime.tooling.CompositionData r = delegate.getCompositionData(); refresh(); return r; }
    @Override public void collectParameterInformation() { delegate.collectParameterInformation(); refresh(); }
    @Override public androidx.compose.runtime.CancellationHandle scheduleFrameEndCallback(kotlin.jvm.functions.Function0 a0) { androidx.compose.runtime.CancellationHandle r = delegate.scheduleFrameEndCallback(a0); refresh(); return r; }
    // The context is returned as the delegate built it, with no wrapper, so compositions created
    // from it talk to the real composer.
    @Override public androidx.compose.runtime.CompositionContext buildContext() { androidx.compose.runtime.CompositionContext r = delegate.buildContext(); refresh(); return r; }
    @Override public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() { kotlin.coroutines.CoroutineContext r = delegate.getApplyCoroutineContext(); refresh(); return r; }
    @Override public androidx.compose.runtime.ControlledComposition getComposition() { androidx.compose.runtime.ControlledComposition r = delegate.getComposition(); refresh(); return r; }
    @Override public void disableSourceInformation() { delegate.disableSourceInformation(); refresh(); }
}
