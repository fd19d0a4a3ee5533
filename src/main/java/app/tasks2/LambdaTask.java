/*
 * Packs fourteen zero-argument jobs into one Kotlin Function0, each chosen by mode and fed up to
 * three untyped values that the matching branch casts. The jobs start a background capture, ask
 * data stores for logs or report contributions, settle navigation back-stack entries, compute an
 * outline, and clean a certificate chain. Others process bring-into-view requests, rebuild
 * lazy-list content and providers, run a layout pass over child nodes, draw, and detach view
 * listeners. Two constructors fix the mode themselves (4 and 13), while the general one takes it
 * from the caller. invoke() returns Unit for side-effect branches and a computed value for the
 * rest.
 */
package app.tasks2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import Cj.z_2;

import D1.j;

import app.telemetry.Report;

import kotlinx.coroutines.flow.StateFlow;

import Q0.Outline;
import Q0.ReusableGraphicsLayerScope;

import V3.NavBackStackEntry;
import V3.NavigatorState;

import X3.FragmentNavigator;

import reports.DataRequest;
import reports.ReportRequest;

import okhttp3.CertificatePinner;
import okhttp3.Handshake;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import c0.BackgroundNode;

import e0.UpdatableAnimationState;

import i1.D_2;
import i1.E_2;
import i1.H_2;
import i1.M_2;
import i1.P_2;
import i1.c0_2;

import app.lambda2.PoolingContainerListener;
import app.lambda2.DisposeOnDetachListener;

import java.util.NoSuchElementException;

import k0.LazyListIntervalContent;

import kotlin.Unit;

import org.json.JSONArray;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import okhttp3.internal.tls.CertificateChainCleaner;

import app.util.ErrorReporter;
import app.util.ResultHelper;

import androidx.fragment.app.Fragment;

import dispatch.CaptureRunnable;

import app.lambda.DispatchLambda;

import app.concurrent2.IoExecutor;

import app.logging.InstabugLog;

import strings.StringConcat;

import hub.DataStore;

import queries.QueryOptions;

import capture.CaptureNode;

public final class LambdaTask extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke(); first, second and third are cast there according to that
     * branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;


    /**
     * entry is not stored, because mode 4 reads its entries from the state's flow instead.
     */
    public LambdaTask(NavBackStackEntry entry, NavigatorState state, FragmentNavigator navigator, Fragment fragment) {
        super(0);
        this.mode = 4;
        this.first = state;
        this.second = navigator;
        this.third = fragment;
    }

    public LambdaTask(Object first, Object second, Object third, int mode) {
        super(0);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Mode 13 has no case label, so it lands in the default branch of invoke(); boundsProvider is
     * kept as the third value.
     */
    public LambdaTask(l0.BringIntoViewResponderNode requester, c0_2 coordinator, Function0 boundsProvider) {
        super(0);
        this.mode = 13;
        this.first = requester;
        this.second = coordinator;
        this.third = (Lambda) boundsProvider;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Unit unit = Unit.INSTANCE;
        Object firstValue = first;
        Object thirdValue = third;
        Object secondValue = second;
        switch (mode) {
            case 0:
                CaptureNode captureNode = (CaptureNode) thirdValue;
                ConditionalPropertyParcel conditionalPropertyParcel = (ConditionalPropertyParcel) firstValue;
                DispatchLambda dispatchLambda = new DispatchLambda(conditionalPropertyParcel, 1, captureNode);
                conditionalPropertyParcel.getClass();
                Activity activity = (Activity) secondValue;
                // Only queues the capture on the I/O executor and returns Unit at once. The
                // DispatchLambda built from the same parcel and node goes along to
                // CaptureRunnable, and nothing here waits for it.
                IoExecutor.execute(new CaptureRunnable(captureNode, activity, dispatchLambda, 9));
                return unit;

            case 1:
                DataStore store = (DataStore) firstValue;
                QueryOptions options = (QueryOptions) secondValue;
                DataRequest dataRequest = (DataRequest) thirdValue;
                // Any throwable from the query is turned into a failure value, so the query result
                // and a failure both reach getOrReport the same way, with null as its second
                // argument.
                try {
                    InstabugLog.debug("[Hub] Retrieving data from " + store.displayName() + " data store");
                    obj = store.query(options, dataRequest);
                } catch (Throwable th) {
                    obj = ResultHelper.failure(th);
                }
                return ErrorReporter.getOrReport(obj, null, "[Hub] Error while retrieving data from " + store.displayName() + " data store.", null, 12);

            case 2:
                DataStore reportStore = (DataStore) firstValue;
                ReportRequest reportRequest = (ReportRequest) secondValue;
                try {
                    StringBuilder sb = new StringBuilder("[Hub] ");
                    String storeName = reportStore.storeName;
                    sb.append(storeName);
                    sb.append(" is being asked to contribute to report");
                    InstabugLog.debug(sb.toString());
                    // Logs are requested with QueryOptions(8) and cast to JSONArray. A result of
                    // another type makes the cast throw, which the catch turns into a failure.
                    JSONArray logsArray = (JSONArray) reportStore.query(new QueryOptions(8), reportRequest);
                    Report report = (Report) thirdValue;
                    String logsJson;
                    // When the store returns an array with 3 entries, the log line reads Found 3
                    // logs and report.logs gets the array's JSON text. A null array leaves
                    // logsJson null, so the fallback below writes an empty JSON array, [].
                    if (logsArray != null) {
                        StringBuilder sb2 = new StringBuilder("[Hub] Found ");
                        sb2.append(logsArray.length());
                        sb2.append(" logs in ");
                        sb2.append(storeName);
                        sb2.append(" for report contribution");
                        InstabugLog.verbose(sb2.toString());
                        logsJson = logsArray.toString();
                        if (logsJson != null) {
                            report.logs = logsJson;
                        } else {
                            logsJson = null;
                        }
                    } else {
                        logsJson = null;
                    }
                    if (logsJson == null) {
                        InstabugLog.debug("[Hub] Contribution from " + storeName + " to report produced null, falling back to default.");
                        report.logs = new JSONArray().toString();
                    }
                    // TRUE is set whether the store gave logs or the empty fallback was written.
                    // Only a throw leaves obj as a failure, and Boolean.FALSE is passed to
                    // getOrReport alongside it.
                    obj = Boolean.TRUE;
                } catch (Throwable th2) {
                    obj = ResultHelper.failure(th2);
                }
                return (Boolean) ErrorReporter.getOrReport(obj, Boolean.FALSE, StringConcat.concat(new StringBuilder("[Hub] "), reportStore.storeName, " store wasn't able to contribute to report."), null, 12);

            case 3:
                DataStore extraStore = (DataStore) firstValue;
                ReportRequest extraRequest = (ReportRequest) secondValue;
                try {
                    StringBuilder sb3 = new StringBuilder("[Hub] ");
                    String storeName = extraStore.storeName;
                    sb3.append(storeName);
                    sb3.append(" is being asked to contribute to report");
                    InstabugLog.debug(sb3.toString());
                    // Follows the same flow as case 2, but the result goes to report.extraLogs
                    // instead of report.logs.
                    JSONArray logsArray = (JSONArray) extraStore.query(new QueryOptions(8), extraRequest);
                    Report report2 = (Report) thirdValue;
                    String logsJson = null;
                    if (logsArray != null) {
                        StringBuilder sb4 = new StringBuilder("[Hub] Found ");
                        sb4.append(logsArray.length());
                        sb4.append(" logs in ");
                        sb4.append(storeName);
                        sb4.append(" for report contribution");
                        InstabugLog.verbose(sb4.toString());
                        logsJson = logsArray.toString();
                        if (logsJson != null) {
                            report2.extraLogs = logsJson;
                        }
                    }
                    if (logsJson == null) {
                        InstabugLog.debug("[Hub] Contribution from " + storeName + " to report produced null, falling back to default.");
                        report2.extraLogs = new JSONArray().toString();
                    }
                    obj = Boolean.TRUE;
                } catch (Throwable th3) {
                    obj = ResultHelper.failure(th3);
                }
                return (Boolean) ErrorReporter.getOrReport(obj, Boolean.FALSE, StringConcat.concat(new StringBuilder("[Hub] "), extraStore.storeName, " store wasn't able to contribute to report."), null, 12);

            case 4:
                NavigatorState navState = (NavigatorState) firstValue;
                // Walks the current snapshot of the state's back-stack flow. Each entry is passed
                // to navState.b, preceded by a verbose log only when FragmentNavigator.n() is
                // true.
                for (NavBackStackEntry backStackEntry : (Iterable<NavBackStackEntry>) ((StateFlow) navState.f.a).getValue()) {
                    ((FragmentNavigator) secondValue).getClass();
                    if (FragmentNavigator.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + backStackEntry + " due to fragment " + (Fragment) thirdValue + " viewmodel being cleared");
                    }
                    navState.b(backStackEntry);
                }
                return unit;

            case 5:
                z_2 outlineRef = (z_2) firstValue;
                BackgroundNode node = (BackgroundNode) secondValue;
                E_2 layoutScope = (E_2) thirdValue;
                // The outline is sized from layoutScope.a.b.o0() and the current layout direction.
                // Because this branch returns Unit, storing it in outlineRef.a is how the result
                // reaches the caller.
                Outline outline = node.W.c(layoutScope.a.b.o0(), layoutScope.getLayoutDirection(), layoutScope);
                outlineRef.a = outline;
                return unit;

            case 6:
                // checkNotNull throws if the pinner yields no cleaner, so null never reaches
                // clean. The chain cleaned is the handshake's peer certificates, checked against
                // the host of the address URL.
                CertificateChainCleaner cleaner = app.util.CertificatePinning.chainCleaner((CertificatePinner) firstValue);
                Intrinsics.checkNotNull(cleaner);
                return app.util.CertificatePinning.clean(cleaner, ((Handshake) secondValue).peerCertificates(), ((okhttp3.Address) thirdValue).url().host());

            case 7:
                e0.ContentInViewNode viewNode = (e0.ContentInViewNode) firstValue;
                ig.d_2 requests = viewNode.X;
                // Works from the end of the request vector while it is not empty. A last request
                // with null bounds, or with bounds that pass s0 against A0, is removed and its b.j
                // is called with Unit. The first request that fails s0 stops the loop, leaving it
                // and all earlier ones queued.
                while (((z0.d_2) requests.b).o()) {
                    z0.d_2 vector = (z0.d_2) requests.b;
                    if (vector.n()) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    int last = vector.c - 1;
                    P0.d_2 requestBounds = (P0.d_2) ((e0.BringIntoViewRequest) vector.a[last]).a.b();
                    if (requestBounds != null && !viewNode.s0(requestBounds, viewNode.A0)) {
                        break;
                    }
                    ((e0.BringIntoViewRequest) vector.q(vector.c - 1)).b.j(unit);
                }
                // The z0 flag is cleared only when focused bounds exist and pass the same s0 check
                // against A0.
                if (viewNode.z0) {
                    P0.d_2 focusedBounds = viewNode.r0();
                    if (focusedBounds != null && viewNode.s0(focusedBounds, viewNode.A0)) {
                        viewNode.z0 = false;
                    }
                }
                // The offset from q0 is written into the animation state's e rather than returned;
                // this branch returns Unit.
                float offset = e0.ContentInViewNode.q0(viewNode, (e0.d_2) thirdValue);
                ((UpdatableAnimationState) secondValue).e = offset;
                return unit;

            case 8:
                // The State and j0.z_2 values are read at invoke time, so each call builds a
                // provider from the current content and range.
                i0.LazyListIntervalContent value = (i0.LazyListIntervalContent) ((State) firstValue).getValue();
                i0.w_2 source = (i0.w_2) secondValue;
                Hj.d_2 range = (Hj.d_2) ((j0.z_2) source.d.e).getValue();
                C4.g_2 combined = new C4.g_2(range, value);
                i0.LazyItemScopeImpl extra = (i0.LazyItemScopeImpl) thirdValue;
                return new i0.LazyListItemProviderImpl(source, value, extra, combined);

            case 9:
                H_2 delegate = (H_2) firstValue;
                M_2 layoutDelegate = delegate.B0;
                // Before the pass, j is reset to 0. Each child's previous order g then takes h, h
                // is set to Integer.MAX_VALUE, and any child used InLayoutBlock becomes NotUsed.
                layoutDelegate.j = 0;
                z0.d_2 resetList = layoutDelegate.a.v();
                int resetCount = resetList.c;
                if (resetCount > 0) {
                    Object[] content = resetList.a;
                    int index = 0;
                    do {
                        H_2 child = ((i1.C_2) content[index]).E0.s;
                        Intrinsics.checkNotNull(child);
                        child.g = child.h;
                        child.h = Integer.MAX_VALUE;
                        if (child.D == i1.UsageByParent.InLayoutBlock) {
                            child.D = i1.UsageByParent.NotUsed;
                        }
                        index++;
                    } while (index < resetCount);
                }
                M_2 ownerDelegate = delegate.B0;
                z0.d_2 checkList = ownerDelegate.a.v();
                int checkCount = checkList.c;
                if (checkCount > 0) {
                    Object[] content = checkList.a;
                    int index = 0;
                    do {
                        H_2 child = ((i1.C_2) content[index]).E0.s;
                        Intrinsics.checkNotNull(child);
                        child.V.getClass();
                        index++;
                    } while (index < checkCount);
                }
                P_2 lookahead = delegate.l().P0;
                M_2 otherDelegate = (M_2) thirdValue;
                // With a lookahead present, its h flag is copied to every child's lookahead before
                // i0().e() runs and reset to false afterwards, so children carry it only during
                // that call.
                if (lookahead != null) {
                    boolean placing = lookahead.h;
                    z0.MutableVectorList nodes = (z0.MutableVectorList) otherDelegate.a.n();
                    int size = nodes.a.c;
                    for (int i = 0; i < size; i++) {
                        P_2 childLookahead = ((c0_2) ((i1.C_2) nodes.get(i)).D0.d).x0();
                        if (childLookahead != null) {
                            childLookahead.h = placing;
                        }
                    }
                }
                ((i1.InnerNodeCoordinator) secondValue).i0().e();
                if (delegate.l().P0 != null) {
                    z0.MutableVectorList nodes = (z0.MutableVectorList) otherDelegate.a.n();
                    int size = nodes.a.c;
                    for (int i = 0; i < size; i++) {
                        P_2 childLookahead = ((c0_2) ((i1.C_2) nodes.get(i)).D0.d).x0();
                        if (childLookahead != null) {
                            childLookahead.h = false;
                        }
                    }
                }
                i1.C_2 layoutNode = ownerDelegate.a;
                z0.d_2 placeList = layoutNode.v();
                int placeCount = placeList.c;
                // A child whose h is still Integer.MAX_VALUE after e() but whose g differs gets
                // a0(). For example, g 3 with h MAX_VALUE calls a0, while g and h both at
                // MAX_VALUE do not.
                if (placeCount > 0) {
                    Object[] content = placeList.a;
                    int index = 0;
                    do {
                        H_2 child = ((i1.C_2) content[index]).E0.s;
                        Intrinsics.checkNotNull(child);
                        int previousOrder = child.g;
                        int currentOrder = child.h;
                        if (previousOrder != currentOrder && currentOrder == Integer.MAX_VALUE) {
                            child.a0();
                        }
                        index++;
                    } while (index < placeCount);
                }
                // Last, the c flag on each child's V is cleared.
                z0.d_2 clearList = layoutNode.v();
                int clearCount = clearList.c;
                if (clearCount > 0) {
                    Object[] content = clearList.a;
                    int index = 0;
                    do {
                        H_2 child = ((i1.C_2) content[index]).E0.s;
                        Intrinsics.checkNotNull(child);
                        D_2 alignmentLines = child.V;
                        alignmentLines.getClass();
                        alignmentLines.c = false;
                        index++;
                    } while (index < clearCount);
                }
                return unit;

            case 10:
                c0_2 coordinator = (c0_2) firstValue;
                ReusableGraphicsLayerScope sharedValue = c0_2.J0;
                // Draws through t0 with the given canvas and graphics layer.
                coordinator.t0((Q0.AndroidCanvas) secondValue, (T0.GraphicsLayer) thirdValue);
                return unit;

            case 11:
                View view = (androidx.compose.ui.platform.ComposeView) firstValue;
                // Removes both listeners: the attach-state one from the view, and the pooling one
                // from the list that PoolingContainerListenerHolder.c keeps for that view.
                view.removeOnAttachStateChangeListener((DisposeOnDetachListener) secondValue);
                PoolingContainerListener listenerToRemove = (PoolingContainerListener) thirdValue;
                Intrinsics.checkNotNullParameter(listenerToRemove, "listener");
                a.PoolingContainerListenerHolder.c(view).a.remove(listenerToRemove);
                return unit;

            case 12:
                // All three inputs are read at invoke time: two current MutableState values and
                // the count returned by the third function, converted with intValue.
                Function4 primary = (Function4) ((MutableState) firstValue).getValue();
                Bj.c_2 secondary = (Bj.c_2) ((MutableState) secondValue).getValue();
                int intValue = ((Number) ((Function0) thirdValue).invoke()).intValue();
                return new LazyListIntervalContent(primary, secondary, intValue);

            default:
                c0_2 layoutCoordinates = (c0_2) secondValue;
                Lambda function0 = (Lambda) thirdValue;
                l0.BringIntoViewResponderNode requester = (l0.BringIntoViewResponderNode) firstValue;

                // Null bounds from q0 give a null result without touching the container.
                P0.d_2 bounds = l0.BringIntoViewResponderNode.q0(requester, layoutCoordinates, (Function0) function0);
                P0.d_2 result;
                if (bounds != null) {
                    e0.ContentInViewNode container = requester.M;
                    // Throws when j.a matches A0 against 0; per the message, the requester must
                    // not run before its parents are placed.
                    if (j.a(container.A0, 0L)) {
                        throw new IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The XOR flips the top bit of each 32-bit half of the long from u0, so
                    // 0x3F80000040000000 becomes 0xBF800000C0000000. h then applies that value to
                    // bounds.
                    result = bounds.h(container.u0(bounds, container.A0) ^ 0x8000000080000000L);
                } else {
                    result = null;
                }
                return result;
        }
    }
}
