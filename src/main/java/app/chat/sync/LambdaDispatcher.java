/*
 * Implements Kotlin's one-argument function type as a single class holding a case number and one
 * captured object. invoke switches on caseId, casts the argument and the captured object to the
 * types that case expects, and runs that case's body. The cases cover unregistering a receiver
 * when a session finishes, removing a fragment from its container, copying layer properties into a
 * graphics layer scope, drawing borders for three outline kinds, applying scroll and drag deltas,
 * and building disposable results. A caseId that does not match the captured object's type fails
 * with ClassCastException. Between calls, state lives only in the captured object.
 */
package app.chat.sync;

import Q0.GenericOutline;
import Q0.RectangleOutline;
import Q0.RoundedOutline;
import Q0.Outline;
import Q0.Path;
import Q0.ReusableGraphicsLayerScope;
import Q0.GraphicsLayerProperties;
import Q0.U_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import N0.ShadowGraphicsLayerElement;
import androidx.fragment.app.FragmentContainerView;

import c0.ScrollPositionState;

import e0.TextLayoutNode;
import e0.ScrollingLogic;

import i1.c0_2;

import app.lambda2.ChildCompositionHolder;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import app.anr.InactivityTimer;

import x0.IntStateHolder;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.geometry.OffsetKt;
import app.util.RoundRectChecks;
import androidx.compose.ui.geometry.SizeKt;
import app.util.ErrorLogger;

import app.clips.ui2.CornerRadiusArithmetic;

import androidx.fragment.app.FragmentManager;

public final class LambdaDispatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case, and any other value runs
     * the default branch.
     */
    public final int caseId;
    /**
     * The object the selected body closes over. Each case casts it to its own type, so it must
     * agree with caseId.
     */
    public final Object captured;

    /**
     * super(1) sets the lambda's arity to one, matching the Function1 contract.
     */
    public LambdaDispatcher(int caseId, Object captured) {
        super(1);
        this.caseId = caseId;
        this.captured = captured;
    }

    /** The shrunk Function1 name; same as {@link #invoke}. */
    public final Object a(Object arg) {
        return invoke(arg);
    }

    // Each case is a separate lambda body selected by caseId.
    @Override
    public final Object invoke(Object arg) {
        // i stays 0 in every case except 16, where a non-null brush sets it to 1 and it becomes
        // the requested bitmap config. Case 13 passes it on as 0.
        int i = 0;
        switch (caseId) {
            case 0:
                Ff.SessionPhase sessionPhase = (Ff.SessionPhase) arg;
                // Only the FINISH phase acts. Every other phase returns Unit without touching the
                // receiver.
                if (sessionPhase == Ff.SessionPhase.FINISH) {
                    // Reading a Kotlin Lazy initializes it on first access, so reaching FINISH can
                    // create the listener if nothing has read it yet.
                    ScreenObserver listener = (ScreenObserver) ((kotlin.Lazy) ((Wf.c_2) captured).b).getValue();
                    if (listener != null) {
                        ObserverWrapper observer = (ObserverWrapper) listener;
                        // A non-null callback marks the receiver as registered. Clearing the
                        // callback before unregistering means a second FINISH skips the unregister
                        // call.
                        if (observer.callback != null) {
                            observer.callback = null;
                            try {
                                // Android throws IllegalArgumentException for a receiver that is
                                // not registered. The failure is logged and swallowed, so this
                                // case still returns Unit.
                                observer.context.unregisterReceiver(observer);
                            } catch (Exception e) {
                                ErrorLogger.error("IBG-Core", "couldn't unregister Screen off receiver", e);
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                G0.ValuePredicate predicate = ((G0.j) captured).c;
                // With no predicate, every argument is accepted as TRUE. Otherwise the predicate's
                // own answer is boxed and returned.
                if (predicate != null) {
                    return Boolean.valueOf(predicate.a(arg));
                }
                return Boolean.TRUE;
            case 2:
                FragmentContainerView fragmentContainerView = (FragmentContainerView) arg;
                FragmentManager fragmentManagerCompat = (FragmentManager) captured;
                androidx.fragment.app.Fragment baseFragment = null;
                // A null manager leaves baseFragment null, so nothing is removed. The lookup uses
                // the container view's id.
                if (fragmentManagerCompat != null) {
                    baseFragment = fragmentManagerCompat.findFragmentById(fragmentContainerView.getId());
                }
                // The removal is skipped when the state is saved, and when no fragment is attached
                // to this container's id.
                if (baseFragment != null && !fragmentManagerCompat.isStateSaved()) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManagerCompat.beginTransaction();
                    transaction.remove(baseFragment);
                    // commitNow runs the removal at once; it throws for a back-stack transaction.
                    transaction.commitNow();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                ((i1.C_2) captured).U((D1.b_2) arg);
                return kotlin.Unit.INSTANCE;
            case 4:
                H0.SnapshotReadObserver eventSource = (H0.SnapshotReadObserver) captured;
                eventSource.getClass();
                // Everything below runs while holding the lock on f, so other code that locks f
                // cannot interleave with the lazy collector creation.
                synchronized (eventSource.f) {
                    H0.ObservedScopeMap sourceState = eventSource.h;
                    // Both checks throw NullPointerException if no scope state h or key b is set,
                    // so this case may only run while they are.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(sourceState);
                    Object key = sourceState.b;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                    int token = sourceState.d;
                    Y.ObjectIntMap collector = sourceState.c;
                    // The collector is created once per state and also registered in f under the
                    // key, so later calls for the same key reuse it instead of making another.
                    if (collector == null) {
                        Y.ObjectIntMap newCollector = new Y.ObjectIntMap();
                        sourceState.c = newCollector;
                        sourceState.f.i(key, newCollector);
                        collector = newCollector;
                    }
                    // The argument is recorded with the current token and key into the collector,
                    // under the same lock.
                    sourceState.c(arg, token, key, collector);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                ReusableGraphicsLayerScope sessionContinuation = (ReusableGraphicsLayerScope) arg;
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) captured;
                shadowGraphicsLayerElement.getClass();
                // The value passed to j is Y.c() multiplied by the d0.ContextMenuSpec.d factor.
                sessionContinuation.j(sessionContinuation.Y.c() * d0.ContextMenuSpec.d);
                // The remaining four element fields go through the scope's setters, in the order
                // k, d, b and l.
                sessionContinuation.k(shadowGraphicsLayerElement.b);
                sessionContinuation.d(shadowGraphicsLayerElement.c);
                sessionContinuation.b(shadowGraphicsLayerElement.d);
                sessionContinuation.l(shadowGraphicsLayerElement.e);
                return kotlin.Unit.INSTANCE;
            case 6:
                ReusableGraphicsLayerScope isLowerTier = (ReusableGraphicsLayerScope) arg;
                GraphicsLayerProperties animation = (GraphicsLayerProperties) captured;
                // Some properties go through setter methods. Others are written straight to fields
                // further down, each after its own change check.
                isLowerTier.g(animation.M);
                isLowerTier.h(animation.Q);
                isLowerTier.a(animation.V);
                float wValue = animation.W;
                // Each direct write first checks for a change and then ORs one bit into the mask
                // a: 8 for e, 16 for f, 256 for E, 512 for H and 2048 for L. An unchanged value
                // leaves the mask as it was.
                if (isLowerTier.e != wValue) {
                    isLowerTier.a |= 8;
                    isLowerTier.e = wValue;
                }
                float xValue = animation.X;
                if (isLowerTier.f != xValue) {
                    isLowerTier.a |= 16;
                    isLowerTier.f = xValue;
                }
                isLowerTier.j(animation.Y);
                float zValue = animation.Z;
                if (isLowerTier.E != zValue) {
                    isLowerTier.a |= 256;
                    isLowerTier.E = zValue;
                }
                float z0Value = animation.z0;
                if (isLowerTier.H != z0Value) {
                    isLowerTier.a |= 512;
                    isLowerTier.H = z0Value;
                }
                isLowerTier.f(animation.A0);
                float b0Value = animation.B0;
                if (isLowerTier.L != b0Value) {
                    isLowerTier.a |= 2048;
                    isLowerTier.L = b0Value;
                }
                isLowerTier.m(animation.C0);
                isLowerTier.k(animation.D0);
                isLowerTier.d(animation.E0);
                if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, (Object) null)) {
                    isLowerTier.a |= 131072;
                }
                isLowerTier.b(animation.F0);
                isLowerTier.l(animation.G0);
                int h0Value = animation.H0;
                // For W the difference test is Q0.p_2.n rather than !=. Bit 32768 is set only when
                // that test reports a difference.
                if (!Q0.p_2.n(isLowerTier.W, h0Value)) {
                    isLowerTier.a |= 32768;
                    isLowerTier.W = h0Value;
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                StringBuilder $this$getFormattedStackTrace = (StringBuilder) arg;
                // checkNotNullParameter throws for a null builder before anything is appended.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$getFormattedStackTrace, "$this$getFormattedStackTrace");
                String message = (String) ((Qc.ErrorRecord) captured).c;
                // A null message appends nothing. Otherwise the message and a newline are
                // appended, so "boom" adds "boom\n".
                if (message != null) {
                    $this$getFormattedStackTrace.append(message).append("\n");
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                Void ignored = (Void) arg;
                // The Void argument is ignored, and the captured step's j is returned for every
                // call.
                return ((C.FixedValueStep) captured).j;
            case 9:
                String dictionaryKey = (String) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dictionaryKey, "it");
                // captured is the screen-loading metric's session state; its attributes map the
                // dictionary keys to values.
                Map map = ((app.cache.model.SessionState) captured).attributes;
                // A null attributes map and a missing key both yield null. A stored value that is
                // not a Long makes the cast throw ClassCastException.
                if (map != null) {
                    return (Long) map.get(dictionaryKey);
                }
                return null;
            case 10:
                Ac.j onDelegates = (Ac.j) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDelegates, "$this$onDelegates");
                app.state.StateKey func = (app.state.StateKey) captured;
                // The captured key is handed to f on the receiver, and nothing is returned but
                // Unit.
                onDelegates.f(func);
                return kotlin.Unit.INSTANCE;
            case 11:
                S0.DrawScope canvasScope = (S0.DrawScope) arg;
                T0.GraphicsLayer layerProvider = (T0.GraphicsLayer) captured;
                Q0.AndroidPath obtainedLayer = layerProvider.l;
                // Unless both n and v are true and a clip path exists, the draw block runs
                // directly with no clipping.
                if (!layerProvider.n || !layerProvider.v || obtainedLayer == null) {
                    ((Bj.c_2) layerProvider.d).a(canvasScope);
                } else {
                    kotlin.jvm.internal.Lambda drawBlock = layerProvider.d;
                    ee.a_2 drawContext = canvasScope.y();
                    // The current size is saved here so the finally block can restore it with H0
                    // after clipping.
                    long currentTransform = drawContext.o0();
                    // o runs before the clip and n runs in finally. Together they keep the clip
                    // from reaching later drawing, even when the draw block throws.
                    drawContext.g0().o();
                    try {
                        ((ee.a_2) ((oc.b_2) drawContext.b).b).g0().a(obtainedLayer, 1);
                        ((Bj.c_2) drawBlock).a(canvasScope);
                    } finally {
                        drawContext.g0().n();
                        drawContext.H0(currentTransform);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                W0.Container container = (W0.Container) arg;
                W0.ContainerOwner owner = (W0.ContainerOwner) captured;
                // g handles the container before the optional callback i runs. A null callback is
                // skipped.
                owner.g(container);
                kotlin.jvm.internal.Lambda callback = owner.i;
                if (callback != null) {
                    ((Bj.c_2) callback).a(container);
                }
                return kotlin.Unit.INSTANCE;
            case 13:
                V3.NavBackStackEntry backStackEntry = (V3.NavBackStackEntry) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "entry");
                // i is still 0 here, so the observer always receives 0 as its second argument.
                return new X3.FragmentViewLifecycleObserver((X3.FragmentNavigator) captured, i, backStackEntry);
            case 14:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((IOException) arg, "it");
                // n runs while holding the lock on the captured object's e.
                synchronized (((A8.u_2) captured).e) {
                    ((A8.u_2) captured).n();
                }
                return kotlin.Unit.INSTANCE;
            case 15:
                // The exception itself is not inspected; any IOException just sets the journal
                // state's D to true.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((IOException) arg, "it");
                byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                ((ak.DiskCacheJournalState) captured).D = true;
                return kotlin.Unit.INSTANCE;
            case 16:
                N0.ContentDrawScope drawScope = (N0.ContentDrawScope) arg;
                c0.BorderNode borderNode = (c0.BorderNode) captured;
                float width = borderNode.W;
                // A border is drawn only when the scaled width is non-negative and the smaller
                // dimension is positive. Otherwise only the content is drawn.
                if (drawScope.c() * width >= 0.0f && P0.f_2.c(drawScope.a.e()) > 0.0f) {
                    // A width that D1.DpHelpers.a matches with 0 becomes a 1-pixel hairline.
                    // Otherwise the width scaled by drawScope.c() is rounded up: c() 2.5 and W 1.5
                    // give ceil(3.75) = 4.
                    float ceil = D1.DpHelpers.a(borderNode.W, 0.0f) ? 1.0f : (float) Math.ceil(drawScope.c() * borderNode.W);
                    float minDimension = P0.f_2.c(drawScope.a.e());
                    // The stroke is capped at half the smaller dimension, rounded up. A stroke of
                    // 4 with a smaller side of 5 gives min(4, ceil(2.5)) = 3.
                    float min = Math.min(ceil, (float) Math.ceil(minDimension / 2));
                    // The stroke is centered on a rectangle inset by half its width, so its outer
                    // edge meets the bounds. The size shrinks by one full stroke.
                    long topLeft = OffsetKt.Offset(min / 2, min / 2);
                    long borderSize = SizeKt.Size(P0.f_2.d(drawScope.a.e()) - min, P0.f_2.b(drawScope.a.e()) - min);
                    // When two strokes exceed the smaller side, e.g. 3 * 2 = 6 > 5, the border
                    // covers the whole area and is filled instead of stroked.
                    boolean fillArea = min * 2.0f > P0.f_2.c(drawScope.a.e());
                    Outline outline = borderNode.Y.c(drawScope.a.e(), drawScope.a.getLayoutDirection(), drawScope);
                    // Three outline kinds are handled: generic, rectangle and rounded. Any other
                    // kind throws A7.t_2.
                    if (outline instanceof GenericOutline) {
                        U_2 brush = borderNode.X;
                        Q0.BlendModeColorFilter colorFilter = null;
                        if (fillArea) {
                            // A filled generic outline skips the bitmap cache entirely.
                            return drawScope.a(new G1.b_2((GenericOutline) outline, 13, brush));
                        }
                        float f7 = 0.0f;
                        if (brush instanceof U_2) {
                            long color = brush.e;
                            // On API 29 and above the filter comes from
                            // BlendModeColorFilterHelper. Older versions build a
                            // PorterDuffColorFilter from the same color and mode 5.
                            colorFilter = new Q0.BlendModeColorFilter(color, 5, Build.VERSION.SDK_INT >= 29 ? Q0.BlendModeColorFilterHelper.a.a(color, 5) : new PorterDuffColorFilter(Q0.p_2.z(color), Q0.p_2.C(5)));
                            i = 1;
                        }
                        P0.d_2 bounds = ((GenericOutline) outline).a.a();
                        // The cache V is created lazily and kept on the node. Its path, bitmap,
                        // canvas and draw scope are reused across draws.
                        if (borderNode.V == null) {
                            borderNode.V = new c0.p_2();
                        }
                        c0.p_2 cache = borderNode.V;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(cache);
                        Path path = cache.d;
                        if (path == null) {
                            path = Q0.p_2.h();
                            cache.d = path;
                        }
                        Q0.AndroidPath drawLayer = (Q0.AndroidPath) path;
                        // The cached path is reset with c on every draw, then rebuilt from the
                        // bounds and the outline path combined with op 0.
                        drawLayer.c();
                        C.w_2.l(path, bounds);
                        drawLayer.b(drawLayer, ((GenericOutline) outline).a, 0);
                        Cj.z_2 objectRef = new Cj.z_2();
                        // The bitmap size is the bounds rounded up, packed into one long. Width is
                        // in the high 32 bits and height in the low 32, which is how the
                        // allocation below unpacks it.
                        long bitmapSize = o6.f_2.a((int) (float) Math.ceil(bounds.c()), (int) (float) Math.ceil(bounds.b()));
                        c0.p_2 cache2 = borderNode.V;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(cache2);
                        Q0.AndroidImageBitmap bitmap = cache2.a;
                        Q0.AndroidCanvas canvas = cache2.b;
                        // The cached bitmap is reused only when its config is compatible.
                        Q0.ImageBitmapConfig config = bitmap != null ? new Q0.ImageBitmapConfig(bitmap.a()) : null;
                        boolean reusable;
                        // A cached config that ImageBitmapConfig.a matches with 0 counts as
                        // reusable. Any other config must equal i. A missing bitmap is never
                        // reusable.
                        if (config == null ? true : !Q0.ImageBitmapConfig.a(config.a, 0)) {
                            Q0.ImageBitmapConfig config2 = bitmap != null ? new Q0.ImageBitmapConfig(bitmap.a()) : null;
                            reusable = config2 instanceof Q0.ImageBitmapConfig && i == config2.a;
                        } else {
                            reusable = true;
                        }
                        // A new bitmap and canvas are made when either is missing, when the draw
                        // area is wider or taller than the cached bitmap, or when it is not
                        // reusable. A smaller area reuses the larger bitmap.
                        if (bitmap == null || canvas == null || P0.f_2.d(drawScope.a.e()) > bitmap.a.getWidth() || P0.f_2.b(drawScope.a.e()) > bitmap.a.getHeight() || !reusable) {
                            bitmap = Q0.p_2.f((int) (bitmapSize >> 32), (int) (bitmapSize & 4294967295L), i);
                            cache2.a = bitmap;
                            canvas = Q0.p_2.a(bitmap);
                            cache2.b = canvas;
                        }
                        S0.CanvasDrawScope canvasDrawScope = cache2.c;
                        if (canvasDrawScope == null) {
                            canvasDrawScope = new S0.CanvasDrawScope();
                            cache2.c = canvasDrawScope;
                        }
                        long drawSize = o6.f_2.c(bitmapSize);
                        androidx.compose.ui.unit.LayoutDirection layoutDirection = drawScope.a.getLayoutDirection();
                        S0.DrawParams drawParams = canvasDrawScope.a;
                        // The shared draw scope's density, direction, canvas and size are saved
                        // here and restored after drawing, so the next user of the scope finds
                        // them unchanged.
                        D1.b_2 prevDensity = drawParams.a;
                        androidx.compose.ui.unit.LayoutDirection prevLayoutDirection = drawParams.b;
                        Q0.AndroidCanvas prevCanvas = drawParams.c;
                        long prevSize = drawParams.d;
                        drawParams.a = drawScope;
                        drawParams.b = layoutDirection;
                        drawParams.c = canvas;
                        drawParams.d = drawSize;
                        canvas.o();
                        R2.q_2.A(canvasDrawScope, Q0.u_2.b, drawSize, 58);
                        // Translating by the negated bounds origin puts the outline at the
                        // bitmap's origin. The finally block undoes the translation even if
                        // drawing throws.
                        float left = -bounds.a;
                        float top = -bounds.b;
                        ee.a_2 layerContext = canvasDrawScope.b;
                        ((oc.b_2) layerContext.b).I(left, top);
                        try {
                            // The stroke is centered on the outline, so a width of twice min (6
                            // for min 3) leaves min on each side of the path.
                            R2.q_2.y(canvasDrawScope, ((GenericOutline) outline).a, brush, 0.0f, new S0.Stroke(min * 2.0f, f7, 0, 0, 30), 52);
                            // Each axis is scaled by (size + 1) / size about the pivot from M(). A
                            // width of 100 gives 1.01, one pixel wider.
                            float scaleX = (P0.f_2.d(layerContext.o0()) + 1) / P0.f_2.d(layerContext.o0());
                            float scaleY = (P0.f_2.b(layerContext.o0()) + 1) / P0.f_2.b(layerContext.o0());
                            long pivot = canvasDrawScope.M();
                            long savedSize = layerContext.o0();
                            // o and n wrap the scale, and the saved size is restored with H0, so
                            // the scale affects only the path fill.
                            layerContext.g0().o();
                            try {
                                ((oc.b_2) layerContext.b).H(scaleX, scaleY, pivot);
                                R2.q_2.y(canvasDrawScope, path, brush, 0.0f, null, 28);
                            } finally {
                                layerContext.g0().n();
                                layerContext.H0(savedSize);
                            }
                        } finally {
                            ((oc.b_2) layerContext.b).I(-left, -top);
                        }
                        canvas.n();
                        drawParams.a = prevDensity;
                        drawParams.b = prevLayoutDirection;
                        drawParams.c = prevCanvas;
                        drawParams.d = prevSize;
                        // prepareToDraw asks Android to prepare the finished bitmap for drawing
                        // before the cached draw uses it.
                        bitmap.a.prepareToDraw();
                        // The object reference carries the bitmap into the cached border draw
                        // built below.
                        objectRef.a = bitmap;
                        return drawScope.a(new c0.CachedPathBorderDraw(bounds, objectRef, bitmapSize, colorFilter));
                    } else if (outline instanceof RectangleOutline) {
                        U_2 brush2 = borderNode.X;
                        // A fill covers the full size from the origin with a Fill style. Otherwise
                        // the stroke of width min is drawn at the inset top-left with the reduced
                        // size.
                        long rectTopLeft = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? drawScope.a.e() : borderSize;
                        S0.DrawStyle style = fillArea ? S0.Fill.b : new S0.Stroke(min, 0.0f, 0, 0, 30);
                        return drawScope.a(new a0.RectBorderDraw(brush2, rectTopLeft, rectSize, style, 1));
                    } else if (outline instanceof RoundedOutline) {
                        U_2 brush3 = borderNode.X;
                        P0.RoundRect roundRect = ((RoundedOutline) outline).a;
                        // Outlines that RoundRectChecks.b accepts take the c0.RoundRectBorderDraw draw; all other round rects
                        // are drawn as a path.
                        if (RoundRectChecks.b(roundRect)) {
                            S0.Stroke stroke = new S0.Stroke(min, 0.0f, 0, 0, 30);
                            // This draw receives the fill flag, the first corner radius e, half
                            // the stroke, the stroke width, the inset origin, the reduced size and
                            // a stroke style.
                            return drawScope.a(new c0.RoundRectBorderDraw(fillArea, brush3, roundRect.e, min / 2.0f, min, topLeft, borderSize, stroke));
                        }
                        // Round rects not accepted above share the same cached path as generic
                        // outlines, and it is reset before reuse.
                        if (borderNode.V == null) {
                            borderNode.V = new c0.p_2();
                        }
                        c0.p_2 cache3 = borderNode.V;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(cache3);
                        Path path3 = cache3.d;
                        if (path3 == null) {
                            path3 = Q0.p_2.h();
                            cache3.d = path3;
                        }
                        Q0.AndroidPath borderPath = (Q0.AndroidPath) path3;
                        borderPath.c();
                        C.w_2.m(borderPath, roundRect);
                        // When not filling, an inner round rect is inset by min on each side, with
                        // every corner radius reduced by min through CornerRadiusArithmetic.a. It
                        // is combined with the outer path using op 0.
                        if (!fillArea) {
                            Q0.AndroidPath innerPath = Q0.p_2.h();
                            C.w_2.m(innerPath, new P0.RoundRect(min, min, roundRect.b() - min, roundRect.a() - min, CornerRadiusArithmetic.a(roundRect.e, min), CornerRadiusArithmetic.a(roundRect.f, min), CornerRadiusArithmetic.a(roundRect.g, min), CornerRadiusArithmetic.a(roundRect.h, min)));
                            borderPath.b(borderPath, innerPath, 0);
                        }
                        return drawScope.a(new G1.b_2(borderPath, 14, brush3));
                    } else {
                        throw new A7.t_2(17);
                    }
                } else {
                    return drawScope.a(c0.ContentOnlyBorderDraw.c);
                }
            case 17:
                long offset = ((P0.c_2) arg).a;
                c0.ClickableNode targetNode = (c0.ClickableNode) captured;
                // The offset argument is read, but b on z0 runs only when Z is true.
                if (targetNode.Z) {
                    targetNode.z0.b();
                }
                return kotlin.Unit.INSTANCE;
            case 18:
                float floatValue = ((Number) arg).floatValue();
                ScrollPositionState buttonClickListener = (ScrollPositionState) captured;
                // The target adds the drag delta and the carried fraction e to the current integer
                // position. It is then clamped to the range from 0 to d.
                float target = buttonClickListener.a.j() + floatValue + buttonClickListener.e;
                float clamped = RangesKt.coerceIn(target, 0.0f, buttonClickListener.d.j());
                boolean inBounds = target == clamped;
                float delta = clamped - buttonClickListener.a.j();
                // Only whole pixels are applied, and the fraction is carried in e. Position 10, e
                // 0.3 and delta 2.4 give a target of 12.7 and a rounded step of 3. The position
                // becomes 13, e becomes -0.3, and 2.4 is returned.
                int round = Math.round(delta);
                IntStateHolder frameCallbackListener = buttonClickListener.a;
                frameCallbackListener.k(frameCallbackListener.j() + round);
                buttonClickListener.e = delta - round;
                // When clamping changed the target, the delta actually consumed is returned.
                // Position 98, e 0, delta 5 and maximum 100 return 2.
                if (!inBounds) {
                    return Float.valueOf(delta);
                }
                return Float.valueOf(floatValue);
            case 19:
                Throwable cause = (Throwable) arg;
                c1.WaitingCallerHolder holder = (c1.WaitingCallerHolder) captured;
                Mj.h_2 continuation = holder.c;
                // A waiting continuation, if any, is resumed with the cause through p. c is then
                // cleared, so this path resumes it at most once.
                if (continuation != null) {
                    continuation.p(cause);
                }
                holder.c = null;
                return kotlin.Unit.INSTANCE;
            case 20:
                long position = ((P0.c_2) arg).a;
                ((d0.ContextMenuState) captured).a.setValue(new d0.ContextMenuOpenStatus(position));
                return kotlin.Unit.INSTANCE;
            case 21:
                c1.q_2 changes = (c1.q_2) arg;
                InactivityTimer sessionTimer = (InactivityTimer) captured;
                // Every notification calls b on the captured timer, whatever the changes hold.
                sessionTimer.b();
                return kotlin.Unit.INSTANCE;
            case 22:
                g1.LayoutCoordinates fontWeight = (g1.LayoutCoordinates) arg;
                ((TextLayoutNode) captured).J0.Y = fontWeight;
                return kotlin.Unit.INSTANCE;
            case 23:
                long localPosition = ((P0.c_2) arg).a;
                ScrollingLogic iconLoadCallback = (ScrollingLogic) captured;
                // The position is converted by ScrollingLogic.a using the captured h and g, then
                // rewrapped as a P0.c_2.
                long converted = ScrollingLogic.a(iconLoadCallback, iconLoadCallback.h, localPosition, iconLoadCallback.g);
                return new P0.c_2(converted);
            case 24:
                // The argument is negated on entry and the result negated on return, so the body
                // works in the opposite sign from its caller.
                float dragAmount = -((Number) arg).floatValue();
                i0.w_2 dragState = (i0.w_2) captured;
                // A drag toward a direction where c() or a() reports false consumes nothing and
                // returns -0.0.
                if ((dragAmount < 0.0f && !dragState.c()) || (dragAmount > 0.0f && !dragState.a())) {
                    return Float.valueOf(-0.0f);
                }
                // The pending amount g must be within ±0.5 on entry. Otherwise the case throws
                // IllegalStateException.
                if (Math.abs(dragState.g) <= 0.5f) {
                    dragState.g += dragAmount;
                    // Once the accumulated g passes 0.5, its rounded value is offered to the
                    // target item and then to the current item, if there is one. Both must accept.
                    if (Math.abs(dragState.g) > 0.5f) {
                        i0.LazyListMeasureResult targetItem = (i0.LazyListMeasureResult) dragState.e.getValue();
                        int round2 = Math.round(dragState.g);
                        float pending = dragState.g;
                        i0.LazyListMeasureResult currentItem = dragState.c;
                        boolean accepted = targetItem.c(round2, !dragState.b);
                        if (accepted && currentItem != null) {
                            accepted = currentItem.c(round2, true);
                        }
                        // On acceptance, f applies the target result, u is set to Unit and h
                        // receives the consumed part. Otherwise j's k runs and h uses g().
                        if (accepted) {
                            dragState.f(targetItem, dragState.b, true);
                            kotlin.Unit unit = kotlin.Unit.INSTANCE;
                            dragState.u.setValue(unit);
                            dragState.h(pending - dragState.g, targetItem);
                        } else {
                            i1.C_2 invalidateNode = dragState.j;
                            if (invalidateNode != null) {
                                invalidateNode.k();
                            }
                            dragState.h(pending - dragState.g, dragState.g());
                        }
                    }
                    // Any excess still beyond 0.5 is subtracted from the reported amount, and g is
                    // reset. A drag of 0.8 left fully pending reports 0.
                    if (!(Math.abs(dragState.g) <= 0.5f)) {
                        float remaining = dragAmount - dragState.g;
                        dragState.g = 0.0f;
                        dragAmount = remaining;
                    }
                    return Float.valueOf(-dragAmount);
                }
                throw new IllegalStateException(("entered drag with non-zero pending scroll: " + dragState.g).toString());
            case 25:
                i1.a_2 alignmentOwner = (i1.a_2) arg;
                // Nothing happens unless x() is true for the owner. r() runs first when d().b is
                // set.
                if (alignmentOwner.x()) {
                    if (alignmentOwner.d().b) {
                        alignmentOwner.r();
                    }
                    // Each alignment line and value in d().g is added through i1.D_2.a, using the
                    // owner's coordinator l().
                    for (Object entryObject : alignmentOwner.d().g.entrySet()) {
                        Map.Entry entry = (Map.Entry) entryObject;
                        i1.D_2.a((i1.D_2) captured, (g1.AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), alignmentOwner.l());
                    }
                    c0_2 coordinator = alignmentOwner.l().M;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(coordinator);
                    // The walk follows M links upward until it reaches the coordinator of the
                    // captured object's owner, adding every line each coordinator holds.
                    // checkNotNull throws if the chain ends first.
                    while (!coordinator.equals(((i1.a_2) ((i1.D_2) captured).a).l())) {
                        for (g1.AlignmentLine line : (Set<g1.AlignmentLine>) ((i1.D_2) captured).b(coordinator).keySet()) {
                            i1.D_2.a((i1.D_2) captured, line, ((i1.D_2) captured).c(coordinator, line), coordinator);
                        }
                        coordinator = coordinator.M;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(coordinator);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 26:
                J0.CollectedInputEvent event = (J0.CollectedInputEvent) arg;
                ((z0.d_2) captured).c(event);
                return Boolean.TRUE;
            case 27:
                x0.DisposableEffectScope scope1 = (x0.DisposableEffectScope) arg;
                // The scope argument is cast but not passed on. The result holds tag 3 and the
                // captured pinnable item.
                return new H1.a_2(3, (j0.LazyLayoutPinnableItem) captured);
            case 28:
                x0.DisposableEffectScope scope2 = (x0.DisposableEffectScope) arg;
                // The result holds tag 5 and the captured prefetch state, and the scope is unused.
                return new H1.a_2(5, (j0.LazyLayoutPrefetchState) captured);
            default:
                x0.DisposableEffectScope scope3 = (x0.DisposableEffectScope) arg;
                // Every caseId above 28 lands here and gets a result with tag 6 holding the
                // captured object cast to ChildCompositionHolder.
                return new H1.a_2(6, (ChildCompositionHolder) captured);
        }
    }
}
