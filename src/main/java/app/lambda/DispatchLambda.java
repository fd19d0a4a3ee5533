/*
 * Bundles many unrelated zero-argument callbacks into one Function0. The constructor stores a case
 * index and two untyped objects; invoke switches on the index, casts the receiver and argument to
 * the types that branch expects, and runs that branch. Branches cover log-store startup and
 * feature gating, view-model factory lookup, layout placement, semantics and accessibility upkeep,
 * a progress dialog, a preferences file path and magnifier placement for a text field. Most
 * branches return Unit, while some return a dialog, factory, File, rect, Boolean or offset. A
 * receiver or argument of the wrong type for its index fails with ClassCastException at the cast.
 */
package app.lambda;

import Cj.z_2;

import Gh.SessionsSyncStepOwner;

import O0.FocusTargetNode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import c0.FocusableNode;

import com.instabug.bug.R;

import g1.LocalPinnableContainer;
import g1.S_2;
import g1.T;

import i1.C_2;
import i1.LayoutNodeOwners;
import i1.OuterCoordinatorPlacement;
import i1.M_2;
import i1.RulerScope;
import i1.P_2;
import i1.c0_2;
import i1.PlaceableResult;
import i1.SemanticsModifierNode;
import i1.TailNode;

import app.lambda2.OwnerViewAccessibilityDelegate;
import app.lambda2.ScrollObservationScope;
import app.lambda2.SemanticsNodeWithAdjustedBounds;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;

import app.anr.TextLayoutResultProxy;
import app.anr.TextFieldHandle;
import app.anr.LegacyTextFieldState;

import r1.TextLayoutResult;

import androidx.compose.runtime.MutableState;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.geometry.OffsetKt;
import app.util.RectFromOffsetAndSize;
import app.util.SdkFeatureChecks;
import app.util.ResultHelper;
import app.util.ErrorLogger;
import app.util.ErrorReporter;

import app.clips.ui2.CompositionLocalValues;
import app.clips.ui2.DelegatableNodes;

public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the switch branch in invoke. Any value outside 0 to 28, including negatives, falls
     * through to the default magnifier branch rather than failing.
     */
    public final int caseIndex;
    /**
     * Untyped first operand; each branch casts it to its own expected type, so the value must
     * match the case index it was created with.
     */
    public final Object receiver;
    /**
     * Untyped second operand; like receiver, it is cast per branch, and several branches read it
     * as the thing being acted on rather than the actor.
     */
    public final Object argument;

    public DispatchLambda(Object receiver, int caseIndex, Object argument) {
        // Arity 0 matches Function0, since every input comes from the captured fields rather than
        // from call arguments.
        super(0);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Shared return value for the branches that run only for their side effects.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object receiverObj = receiver;
        Object argumentObj = argument;
        switch (caseIndex) {
            case 0:
                {
                    SessionsSyncStepOwner owner = (SessionsSyncStepOwner) receiverObj;
                    // Stamps the current sync record with the clock's time before the session id
                    // is recorded, then hands the owner to h so it sees both updates.
                    Tg.SyncRecord value = (Tg.SyncRecord) owner.c.getValue();
                    Jh.SessionsSyncClock hub = Jh.SessionsSyncClock.a;
                    value.a(Jh.SessionsSyncClock.c());
                    ((Cc.SyncedSessionIds) Jh.SessionsSyncClock.d.getValue()).b((String) argumentObj);
                    SessionsSyncStepOwner.h(owner);
                    return unit;
                }
            case 1:
                {
                    // Wraps the target and captured node in a CapturedRootDelivery and passes it
                    // to Pg.c_2.j instead of processing it on the calling path.
                    app.tasks2.ConditionalPropertyParcel target = (app.tasks2.ConditionalPropertyParcel) receiverObj;
                    capture.CaptureNode payload = (capture.CaptureNode) argumentObj;
                    Pg.c_2.j(new A8.CapturedRootDelivery(target, 26, payload));
                    return unit;
                }
            // Draws by handing the content draw scope to the draw modifier node's V callback.
            case 2:
                {
                    ((N0.DrawModifierNode) receiverObj).V.a((N0.ContentDrawScope) argumentObj);
                    return unit;
                }
            case 3:
                {
                    // Writes the focus target's q0 properties into the shared holder's a field so
                    // the caller can read them after invoke returns.
                    O0.FocusProperties result = ((FocusTargetNode) argumentObj).q0();
                    ((z_2) receiverObj).a = result;
                    return unit;
                }
            case 4:
                {
                    // Builds the non-cancelable progress dialog
                    app.dialog.ThemedDialog dialogConfig = (app.dialog.ThemedDialog) receiverObj;
                    // The dialog config's style is used as the theme resource for the builder.
                    int themeResId = dialogConfig.style;
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) argumentObj;
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, themeResId);
                    View view = View.inflate(activity, R.layout.instabug_progress_dialog, null);
                    builder.setView(view);
                    // Back presses and outside touches cannot dismiss it; the caller must dismiss
                    // the dialog it gets back.
                    builder.setCancelable(false);
                    TextView progressText = (TextView) view.findViewById(R.id.ib_progress_text);
                    // Both views are looked up by id and null-checked, so an inflated layout that
                    // lacks either view still yields a working dialog.
                    if (progressText != null) {
                        progressText.setText(dialogConfig.baseMessage);
                    }
                    ProgressBar bar = (ProgressBar) view.findViewById(R.id.ib_progress_bar);
                    if (bar != null && bar.getIndeterminateDrawable() != null) {
                        // Tinting is skipped when the bar has no indeterminate drawable, which
                        // avoids a null dereference.
                        bar.getIndeterminateDrawable().setTint(dialogConfig.backgroundColor);
                    }
                    // create builds the dialog without showing it; showing it is left to the
                    // caller.
                    return builder.create();
                }
            case 5:
                {
                    app.logstore.LogStore store = (app.logstore.LogStore) receiverObj;
                    app.logstore.DataHubDirectory opsDir = (app.logstore.DataHubDirectory) argumentObj;
                    Object result;
                    try {
                        // Attaches the ops directory to the store before starting it, since
                        // startIfEnabled runs against store.hub.
                        Mg.c_2.a("[Hub] " + store.getStoreName() + " data store is being initialized with ops dir " + opsDir);
                        store.hub = opsDir;
                        store.startIfEnabled();
                        // TRUE marks success; any Throwable from logging, assignment or start is
                        // caught and turned into a failure result instead of escaping invoke.
                        result = Boolean.TRUE;
                    } catch (Throwable error) {
                        result = ResultHelper.createFailure(error);
                    }
                    // getOrReport gets FALSE as the fallback value and the store name in its
                    // message, so the Boolean it returns is never obtained by rethrowing here.
                    return (Boolean) ErrorReporter.getOrReport(result, Boolean.FALSE,
                            "[Hub] Error while initializing " + store.getStoreName() + " data store.", null, 12);
                }
            case 6:
                {
                    app.logstore.LogStore store = (app.logstore.LogStore) receiverObj;
                    app.logstore.JsonSource log = (app.logstore.JsonSource) argumentObj;
                    Object result;
                    try {
                        Mg.c_2.a("[Hub] Inserting log in " + store.getStoreName() + " data store");
                        // The insert runs through store.execute with a FileOperation2 that carries
                        // the log and the store's batch state, plus a CandidateFileSelector built
                        // with 0.
                        app.logstore.BatchState storeOps = store.state;
                        result = (kotlin.Unit) store.execute(new app.logstore.FileOperation2(log, 0, storeOps), new app.files.CandidateFileSelector(0));
                    } catch (Throwable error) {
                        result = ResultHelper.createFailure(error);
                    }
                    // Failures are reported, not rethrown, so a failed insert still returns Unit.
                    ErrorReporter.reportIfFailure(6, result, "[Hub] Error while store log in " + store.getStoreName() + " data store.", null);
                    return unit;
                }
            case 7:
                {
                    app.logstore.LogStore store = (app.logstore.LogStore) receiverObj;
                    String storeName = store.storeName;
                    app.state.StateKey event = (app.state.StateKey) argumentObj;
                    // Every event is logged, but only FeaturesFetchedState triggers work; any
                    // other event returns Unit with no change.
                    Mg.c_2.a("[Hub] " + storeName + " data store received event " + event);
                    if (event instanceof app.state.FeaturesFetchedState) {
                        String featureName = store.storeName;
                        Object result;
                        try {
                            app.logstore.LogStore enabledStore;
                            // The logs feature flag decides the path: when enabled the store
                            // starts, otherwise store.execute runs a FileOperation over its batch
                            // state to delete stored data.
                            if (SdkFeatureChecks.y("INSTABUG_LOGS")) {
                                enabledStore = store;
                            } else {
                                enabledStore = null;
                            }
                            if (enabledStore != null) {
                                Mg.c_2.g("[Hub] " + featureName + "feature is enabled, initializing");
                                enabledStore.startIfEnabled();
                                result = unit;
                            } else {
                                Mg.c_2.g("[Hub] " + featureName + " feature is disabled, deleting ...");
                                app.logstore.BatchState storeOps = store.state;
                                app.files.CandidateFileSelector handler = new app.files.CandidateFileSelector(0);
                                result = (kotlin.Unit) store.execute(new app.logstore.FileOperation(0, storeOps), handler);
                            }
                        } catch (Throwable error) {
                            result = ResultHelper.createFailure(error);
                        }
                        // Errors from either path are caught above and only reported here with the
                        // feature name, so the event handler never throws.
                        ErrorReporter.reportIfFailure(6, result, C.w_2.I("[Hub] Error while handing ", featureName, " feature state changes."), null);
                    }
                    return unit;
                }
            case 8:
                {
                    app.logstore.LogStore store = (app.logstore.LogStore) receiverObj;
                    String storeName = store.storeName;
                    app.state.StateKey event = (app.state.StateKey) argumentObj;
                    // Same flow as the previous case, gated on the network logs flag instead:
                    // start when enabled, delete stored data when disabled, report any failure.
                    Mg.c_2.a("[Hub] " + storeName + " data store received event " + event);
                    if (event instanceof app.state.FeaturesFetchedState) {
                        String featureName = store.storeName;
                        Object result;
                        try {
                            app.logstore.LogStore enabledStore;
                            // Checked each time a FeaturesFetchedState arrives, so turning the
                            // flag off remotely clears data on the next fetch.
                            if (SdkFeatureChecks.y("NETWORK_LOGS")) {
                                enabledStore = store;
                            } else {
                                enabledStore = null;
                            }
                            if (enabledStore != null) {
                                Mg.c_2.g("[Hub] " + featureName + "feature is enabled, initializing");
                                enabledStore.startIfEnabled();
                                result = unit;
                            } else {
                                Mg.c_2.g("[Hub] " + featureName + " feature is disabled, deleting ...");
                                app.logstore.BatchState storeOps = store.state;
                                app.files.CandidateFileSelector handler = new app.files.CandidateFileSelector(0);
                                result = (kotlin.Unit) store.execute(new app.logstore.FileOperation(0, storeOps), handler);
                            }
                        } catch (Throwable error) {
                            result = ResultHelper.createFailure(error);
                        }
                        ErrorReporter.reportIfFailure(6, result, C.w_2.I("[Hub] Error while handing ", featureName, " feature state changes."), null);
                    }
                    return unit;
                }
            case 9:
                {
                    // Adds or removes the item's id from the selection depending on the predicate
                    Tg.ItemSelection selection = (Tg.ItemSelection) argumentObj;
                    Bj.c_2 predicate = selection.b();
                    Tg.SelectableItem item = (Tg.SelectableItem) receiverObj;
                    // The predicate comes from the selection itself, so its verdict decides
                    // whether this item belongs in the shared set.
                    boolean booleanValue = (Boolean) predicate.a(item);
                    Set selectedIds = selection.c;
                    if (booleanValue) {
                        int itemId = item.h();
                        // The contains checks keep both branches idempotent: if the predicate
                        // holds for id 7 and 7 is already selected, the set is left alone, though
                        // d still runs.
                        if (!selectedIds.contains(itemId)) {
                            selectedIds.add(itemId);
                        }
                    } else {
                        int itemId = item.h();
                        if (selectedIds.contains(itemId)) {
                            selectedIds.remove(itemId);
                        }
                    }
                    // d runs on every call, whether or not the set changed.
                    selection.d();
                    return unit;
                }
            case 10:
                {
                    // Forwards the boxed float unchanged to the receiver's f.
                    Float value = (Float) argumentObj;
                    ((Oj.FloatReceiver) receiverObj).f(value);
                    return unit;
                }
            case 11:
                {
                    // Reading the Lazy here resolves the store owner only when a factory is first
                    // needed.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) argumentObj).getValue();
                    androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    // Prefers the owner's own non-null default factory; if the owner offers none
                    // or returns null, the fragment's default factory is used.
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // Fallback for owners that do not implement
                    // HasDefaultViewModelProviderFactory.
                    factory = ((androidx.fragment.app.Fragment) receiverObj).getDefaultViewModelProviderFactory();
                    return factory;
                }
            case 12:
                {
                    x0.CompositionLocalKey key = LocalPinnableContainer.a;
                    // Reads the LocalPinnableContainer composition local as seen from the
                    // focusable node and stores it in the shared holder's a field.
                    Object value = CompositionLocalValues.a((FocusableNode) argumentObj, key);
                    ((z_2) receiverObj).a = value;
                    return unit;
                }
            case 13:
                // Both parsers read the same fetched response before the early-crash lifecycle
                // refreshes, so the refresh sees configuration already parsed.
                new app.features2.FeaturesResponseHandler(3).parseConfigurations(((app.state.FeaturesFetchedState) receiverObj).response);
                locator.ConditionalPropertyParcel.parseConfigurations(((app.state.FeaturesFetchedState) receiverObj).response);
                crash.early.EarlyCrashLifecycle.refreshEarlyCapture((crash.early.EarlyCrashLifecycle) argumentObj);
                return unit;
            case 14:
                {
                    // Walks the node chain and lets every semantics node fill the shared configuration
                    yb.c_2 nodes = ((C_2) receiverObj).D0;
                    // The head node's aggregate mask d is checked first, so the whole walk is
                    // skipped when no node in the chain has bit value 8.
                    if ((((J0.n_2) nodes.f).d & 8) != 0) {
                        // Walks forward through the e links starting from nodes.e, and only
                        // descends into nodes whose own mask c has bit value 8.
                        for (J0.n_2 node = (TailNode) nodes.e; node != null; node = node.e) {
                            if ((node.c & 8) != 0) {
                                J0.n_2 current = node;
                                z0.d_2 stack = null;
                                while (current != null) {
                                    if (current instanceof SemanticsModifierNode) {
                                        SemanticsModifierNode semanticsNode = (SemanticsModifierNode) current;
                                        // U is checked before W so that a node which starts a
                                        // fresh configuration also gets its b flag on that new
                                        // object rather than the previous one.
                                        boolean clearsDescendants = semanticsNode.U();
                                        z_2 configRef = (z_2) argumentObj;
                                        if (clearsDescendants) {
                                            // Replaces the shared configuration in the holder, so
                                            // this node and later ones write into a new object
                                            // with c set, and the earlier one is no longer
                                            // changed.
                                            p1.SemanticsConfiguration config = new p1.SemanticsConfiguration();
                                            configRef.a = config;
                                            config.c = true;
                                        }
                                        if (semanticsNode.W()) {
                                            ((p1.SemanticsConfiguration) configRef.a).b = true;
                                        }
                                        // Each semantics node contributes its properties into
                                        // whatever configuration the holder currently points to.
                                        semanticsNode.C((p1.SemanticsConfiguration) configRef.a);
                                    } else if ((current.c & 8) != 0 && current instanceof i1.j) {
                                        // Delegating nodes are expanded: their delegate list is
                                        // walked through the f links, looking for delegates whose
                                        // mask has bit value 8.
                                        J0.n_2 delegate = ((i1.j) current).Q;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.f) {
                                            if ((delegate.c & 8) != 0) {
                                                // The first match becomes current directly; a second
                                                // match pushes both it and the pending current onto
                                                // a stack of 16 slots, created lazily, so nothing is
                                                // lost.
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        J0.n_2[] items = new J0.n_2[16];
                                                        stack = new z0.d_2(items);
                                                    }
                                                    if (current != null) {
                                                        stack.c(current);
                                                        current = null;
                                                    }
                                                    stack.c(delegate);
                                                }
                                            }
                                        }
                                        // With exactly one match the loop continues on that
                                        // delegate without touching the stack, which avoids
                                        // allocating one for the common single-delegate case.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // The next node comes from DelegatableNodes.b over the stack,
                                    // and the inner loop ends once that yields null.
                                    current = DelegatableNodes.b(stack);
                                }
                            }
                        }
                    }
                    return unit;
                }
            case 15:
                {
                    M_2 measurePass = (M_2) receiverObj;
                    // Uses the parent's placement scope D when there is a parent and it has one;
                    // otherwise the owner view of the layout node supplies its placement scope.
                    P_2 parent = measurePass.a().M;
                    S_2 placementScope;
                    if (parent == null || (placementScope = parent.D) == null) {
                        placementScope = ((j1.u_2) LayoutNodeOwners.a(measurePass.a)).getPlacementScope();
                    }
                    OuterCoordinatorPlacement placement = (OuterCoordinatorPlacement) argumentObj;
                    // A null layer block means the placeable is placed without a graphics layer;
                    // both branches otherwise place identically.
                    Bj.c_2 layerBlock = placement.E0;
                    if (layerBlock == null) {
                        T placeable = measurePass.a();
                        long position = placement.F0;
                        float zIndex = placement.G0;
                        // S_2.a runs with the scope and placeable before V places it, so the scope
                        // is set up before placement.
                        S_2.a(placementScope, placeable);
                        // The placement offset is derived from the stored position together with
                        // the placeable's e value, with the stored z index.
                        placeable.V(D1.IntOffsetHelpers.c(position, placeable.e), zIndex, null);
                    } else {
                        T placeable = measurePass.a();
                        long position = placement.F0;
                        float zIndex = placement.G0;
                        S_2.a(placementScope, placeable);
                        placeable.V(D1.IntOffsetHelpers.c(position, placeable.e), zIndex, layerBlock);
                    }
                    return unit;
                }
            case 16:
                {
                    // The ruler callback is optional; when PlaceableResult has none, nothing runs
                    // and Unit is returned.
                    Bj.c_2 callback = ((PlaceableResult) receiverObj).a.f();
                    if (callback != null) {
                        P_2 node = (P_2) argumentObj;
                        // A new RulerScope wraps the layout node for this one call.
                        callback.a(new RulerScope(node));
                    }
                    return unit;
                }
            case 17:
                {
                    // Same factory resolution as case 11: the owner's non-null default factory
                    // wins, else the fragment's.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) argumentObj).getValue();
                    androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((androidx.fragment.app.Fragment) receiverObj).getDefaultViewModelProviderFactory();
                    return factory;
                }
            case 18:
                // Key handling is delegated to the owner view, and its result is returned as is.
                return j1.u_2.b((j1.u_2) receiverObj, (KeyEvent) argumentObj);
            case 19:
                {
                    // Detaches the view holder from the views handler and forgets its layout node
                    j1.u_2 ownerView = (j1.u_2) receiverObj;
                    ViewGroup viewsHandler = ownerView.getAndroidViewsHandler$ui_release();
                    View view = (G1.ViewFactoryHolder) argumentObj;
                    // removeViewInLayout detaches the holder without requesting a new layout pass.
                    viewsHandler.removeViewInLayout(view);
                    HashMap<C_2, G1.AndroidViewHolder> layoutNodeToHolder = ownerView.getAndroidViewsHandler$ui_release()
                            .getLayoutNodeToHolder();
                    // Both maps must stay in step: the holder's layout node is taken from the
                    // holder-to-node map and then used as the key to drop the reverse entry.
                    Object layoutNode = ownerView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(view);
                    kotlin.jvm.internal.TypeIntrinsics.asMutableMap(layoutNodeToHolder).remove(layoutNode);
                    // Resets accessibility importance to the Android default of auto, so the
                    // detached view no longer carries a setting made while it was attached.
                    view.setImportantForAccessibility(0);
                    return unit;
                }
            case 20:
                {
                    ScrollObservationScope scrollObservation = (ScrollObservationScope) receiverObj;
                    p1.ScrollAxisRange horizontal = scrollObservation.e;
                    p1.ScrollAxisRange vertical = scrollObservation.f;
                    Float oldX = scrollObservation.c;
                    Float oldY = scrollObservation.d;
                    // Delta is the current axis value minus the last one recorded; for example
                    // current 40 and recorded 30 give 10. A missing range or recorded value counts
                    // as no movement.
                    float deltaX = horizontal != null && oldX != null
                            ? ((Number) ((Bj.a_2) horizontal.a).b()).floatValue() - oldX.floatValue()
                            : 0.0F;
                    float deltaY = vertical != null && oldY != null
                            ? ((Number) ((Bj.a_2) vertical.a).b()).floatValue() - oldY.floatValue()
                            : 0.0F;
                    // Only a real scroll on either axis refreshes accessibility, so repeated calls
                    // with unchanged values do nothing but re-record.
                    if (deltaX != 0.0F || deltaY != 0.0F) {
                        int semanticsId = scrollObservation.a;
                        OwnerViewAccessibilityDelegate accessibility = (OwnerViewAccessibilityDelegate) argumentObj;
                        int virtualId = accessibility.E(semanticsId);
                        // Looks up the node stored under accessibility.n and refreshes the screen
                        // bounds on the cached node info o, when both exist.
                        SemanticsNodeWithAdjustedBounds focusedNode = (SemanticsNodeWithAdjustedBounds) accessibility.t().f(accessibility.n);
                        if (focusedNode != null) {
                            try {
                                g2.e_2 nodeInfo = accessibility.o;
                                if (nodeInfo != null) {
                                    Rect bounds = accessibility.k(focusedNode);
                                    nodeInfo.a.setBoundsInScreen(bounds);
                                }
                            } catch (IllegalStateException ignored) {}
                        }
                        accessibility.d.invalidate();
                        // The scrolled node is found by the virtual id mapped from the semantics
                        // id, and the axis ranges are stored under that id only if the node and
                        // its layout node exist.
                        SemanticsNodeWithAdjustedBounds scrolledNode = (SemanticsNodeWithAdjustedBounds) accessibility.t().f(virtualId);
                        if (scrolledNode != null) {
                            p1.SemanticsNode semanticsNode = scrolledNode.a;
                            if (semanticsNode != null) {
                                C_2 layoutNode = semanticsNode.c;
                                if (layoutNode != null) {
                                    if (horizontal != null) {
                                        accessibility.q.i(virtualId, horizontal);
                                    }
                                    if (vertical != null) {
                                        accessibility.r.i(virtualId, vertical);
                                    }
                                    accessibility.A(layoutNode);
                                }
                            }
                        }
                    }
                    // Recording the current values after the update makes the next call measure
                    // its delta from here; an axis without a range keeps its old recorded value.
                    if (horizontal != null) {
                        scrollObservation.c = (Float) ((Bj.a_2) horizontal.a).b();
                    }
                    if (vertical != null) {
                        scrollObservation.d = (Float) ((Bj.a_2) vertical.a).b();
                    }
                    return unit;
                }
            case 21:
                {
                    // Reads the interval content state at invoke time, so each call builds a
                    // provider from the latest content.
                    k0.LazyListIntervalContent value = (k0.LazyListIntervalContent) ((androidx.compose.runtime.State) receiverObj).getValue();
                    k0.d_2 source = (k0.d_2) argumentObj;
                    // The range comes from a state held by the source, and together with the
                    // content it forms the provider passed into LazyListItemProvider.
                    Hj.d_2 range = (Hj.d_2) ((j0.z_2) source.c.f).getValue();
                    C4.g_2 provider = new C4.g_2(range, value);
                    return new k0.LazyListItemProvider(source, value, provider);
                }
            case 22:
                {
                    // Same factory resolution as case 11.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) argumentObj).getValue();
                    androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((androidx.fragment.app.Fragment) receiverObj).getDefaultViewModelProviderFactory();
                    return factory;
                }
            case 23:
                {
                    P0.d_2 rect = (P0.d_2) receiverObj;
                    // A non-null receiver rect is returned as given; only a null one is computed
                    // from the coordinator.
                    if (rect == null) {
                        c0_2 coordinator = (c0_2) argumentObj;
                        // When z0().L is false there is no rect and null is returned; otherwise
                        // the rect starts at offset 0 with a size derived from the coordinator's
                        // c.
                        if (!coordinator.z0().L) {
                            coordinator = null;
                        }
                        rect = coordinator != null ? RectFromOffsetAndSize.a(0L, o6.f_2.c(coordinator.c)) : null;
                    }
                    return rect;
                }
            case 24:
                {
                    // Same factory resolution as case 11.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) argumentObj).getValue();
                    androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((androidx.fragment.app.Fragment) receiverObj).getDefaultViewModelProviderFactory();
                    return factory;
                }
            case 25:
                {
                    LegacyTextFieldState state = (LegacyTextFieldState) receiverObj;
                    // The IME action from the options is boxed and sent to the state's u callback;
                    // TRUE tells the caller the action was handled.
                    int imeAction = ((x1.ImeOptions) argumentObj).e;
                    x1.BoxedImeAction action = new x1.BoxedImeAction(imeAction);
                    state.u.a(action);
                    return Boolean.TRUE;
                }
            case 26:
                {
                    app.ratingdialog.RatingDialogTracker detector = (app.ratingdialog.RatingDialogTracker) receiverObj;
                    Activity activity = (Activity) argumentObj;
                    Object result;
                    try {
                        // Detection needs API level 30 or later; older devices only log that it is
                        // skipped and still return Unit.
                        if (Build.VERSION.SDK_INT >= 30) {
                            app.telemetry.EventStream holder = detector.state;
                            Reference existingRef = (WeakReference) holder.source;
                            // A tracker is created only when there is no reference or its weak
                            // target has been cleared, so repeated calls for a live tracker add no
                            // second listener.
                            if ((existingRef != null ? (app.ratingdialog.ActivityInsetsTracker) existingRef.get() : null) == null) {
                                app.ratingdialog.ActivityInsetsTracker listener = new app.ratingdialog.ActivityInsetsTracker(activity, holder);
                                // Only a weak reference is kept, so the holder does not by itself
                                // keep the tracker alive.
                                holder.source = new WeakReference<>(listener);
                            }
                        } else {
                            ErrorLogger.debug("IBG-Core", "Skipping keyboard duration detection");
                        }
                        result = unit;
                    } catch (Throwable error) {
                        result = ResultHelper.createFailure(error);
                    }
                    // Any failure from the block is logged through both loggers with its cause,
                    // and never rethrown.
                    Throwable failure = app.result.ResultUnwrapper.exceptionOrNull(result);
                    if (failure != null) {
                        String message = app.util.StreamUtils.messageWithCause("Error while initializing RatingDialogDetection ", failure);
                        app.logging.Logger2.log(0, message, failure);
                        ErrorLogger.error("IBG-Core", message, failure);
                    }
                    return unit;
                }
            case 27:
                {
                    // Resolves the preferences data store file under the app's files directory
                    Context context = (Context) receiverObj;
                    String name = ((r2.PreferencesDataStoreDeclaration) argumentObj).a;
                    // For example, a declaration named settings resolves to the file
                    // datastore/settings.preferences_pb under the application's files directory.
                    String fileName = name.concat(".preferences_pb");
                    // The application context is used, so the path is the same whichever context
                    // was passed in.
                    File filesDir = context.getApplicationContext().getFilesDir();
                    String relativePath = "datastore/".concat(fileName);
                    return new File(filesDir, relativePath);
                }
            // The primary store parses the fetched configuration before the background plugin
            // applies its enabled state, so that state reflects the new response.
            case 28:
                ((repro.config.ConfigStore) app.store.StoreHolder.primaryStore.getValue()).parseConfigurations(((app.state.FeaturesFetchedState) receiverObj).response);
                app.anr2.BackgroundAnrPlugin.applyEnabledState((app.anr2.BackgroundAnrPlugin) argumentObj);
                return unit;
            default:
                {
                    // The magnifier size is read as a packed long; its upper 32 bits serve below
                    // as the width limit for horizontal distance.
                    long magnifierSize = ((D1.j) ((MutableState) argumentObj).getValue()).a;
                    s0.M_2 manager = (s0.M_2) receiverObj;
                    P0.c_2 dragPosition = manager.g();
                    // packed pair of NaN floats, meaning no position
                    long position = 9205357640488583168L;
                    // The default position is returned as is when there is no drag position, no
                    // text or empty text, no handle, or no layout.
                    if (dragPosition != null) {
                        LegacyTextFieldState state = manager.d;
                        r1.g_2 text;
                        if (state != null) {
                            text = state.a.a;
                        } else {
                            text = null;
                        }
                        if (text != null && text.a.length() != 0) {
                            TextFieldHandle handle = (TextFieldHandle) manager.o.getValue();
                            int handleIndex;
                            if (handle == null) {
                                handleIndex = -1;
                            } else {
                                // The handle's ordinal is mapped through the switch table; 1 and 2
                                // share one path, 3 takes the other, and any other mapped value
                                // throws.
                                handleIndex = s0.HandleSwitchMap.$SwitchMap$n0$K_2[handle.ordinal()];
                            }
                            if (handleIndex != -1) {
                                long selectionEdge;
                                if (handleIndex != 1 && handleIndex != 2) {
                                    if (handleIndex != 3) {
                                        throw new A7.t_2(17);
                                    }
                                    long selection = manager.j().b;
                                    int rangeConstant = r1.I_2.c;
                                    selectionEdge = selection & 0xffffffffL;
                                } else {
                                    long selection = manager.j().b;
                                    int rangeConstant = r1.I_2.c;
                                    // Handles mapped to 1 or 2 take the upper 32 bits of the
                                    // packed selection and handle 3 takes the lower; a selection
                                    // packing 5 and 9 gives 5 or 9.
                                    selectionEdge = selection >> 32;
                                }
                                int textOffset = (int) selectionEdge;
                                LegacyTextFieldState layoutState = manager.d;
                                if (layoutState != null) {
                                    TextLayoutResultProxy layoutProxy = layoutState.d();
                                    if (layoutProxy != null) {
                                        LegacyTextFieldState textState = manager.d;
                                        if (textState != null) {
                                            r1.g_2 currentText = textState.a.a;
                                            if (currentText != null) {
                                                manager.b.b(textOffset);
                                                // The offset is clamped to the text length before
                                                // the line lookup, so an offset past the end maps to
                                                // the last valid position.
                                                int clampedOffset = RangesKt.coerceIn(textOffset, 0, currentText.a.length());
                                                float dragX = P0.c_2.d(layoutProxy.d(dragPosition.a));
                                                TextLayoutResult layout = layoutProxy.a;
                                                int line = layout.e(clampedOffset);
                                                float lineLeft = layout.f(line);
                                                float lineRight = layout.g(line);
                                                // The drag x is clamped to the line's horizontal
                                                // extent; min and max are used since left may exceed
                                                // right.
                                                float clampedX = RangesKt.coerceIn(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                // With a zero size, or a drag within half the width
                                                // of the line, the magnifier centers vertically on
                                                // that line at the clamped x. With width 100, drag x
                                                // 180 and a line from 0 to 120, 60 exceeds 50, so
                                                // the default stays.
                                                if (D1.j.a(magnifierSize, 0L) || !(Math.abs(dragX - clampedX) > (int) (magnifierSize >> 32) / 2)) {
                                                    r1.MultiParagraph paragraph = layout.b;
                                                    float lineTop = paragraph.d(line);
                                                    position = OffsetKt.Offset(clampedX, (paragraph.b(line) - lineTop) / 2 + lineTop);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Always returns an offset, either the computed line position or the default.
                    return new P0.c_2(position);
                }
        }
    }
}
