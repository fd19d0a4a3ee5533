/*
 * Bundles many small one-argument callbacks behind a single class, where kind picks the branch and
 * first and second hold the objects it uses. The branches inflate view bindings, build a
 * crash-attachment upload request, adjust navigation options and back-stack entries, complete a
 * future from a finished job, register and unregister listeners and callbacks, turn a pointer
 * event into a fling velocity, route scroll deltas, flush weakly held pending work, and place
 * lazy-list items. Several branches return a new Wh.J_2 built from the same two objects and a
 * distinct number, so the caller can act on that pair later. Every branch runs inside one try
 * block whose catch passes any Throwable on unchanged through rethrow$.
 */
package app.sessions;

import C.w_2;

import H1.G_2;
import H1.J_2;

import Mj.D_2;
import Mj.U_2;
import Mj.g0_2;
import Mj.z_2;

import Q0.GenericOutline;

import V3.B_2;
import V3.E_2;
import V3.I_2;
import V3.K_2;
import V3.V_2;

import android.content.Context;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import b0.e0_2;
import b0.i0_2;
import b0.j0_2;
import b0.k0_2;

import com.instabug.library.networkv2.RequestResponse;

import e0.Orientation;
import e0.UpdatableAnimationState;
import e0.r0_2;
import e0.ScrollingLogic;
import e0.v_2;

import g1.S_2;
import g1.T;

import ui.layout.C_2;
import ui.layout.L_2;

import j0.M_2;

import app.lambda2.W0_2;
import app.lambda2.Z_2;
import app.lambda2.a0_2;
import app.lambda2.b0_2;
import app.lambda2.l0_2;
import app.lambda2.q1_2;
import app.lambda2.r1_2;
import app.lambda2.x0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import org.json.JSONObject;

import x0.P0_2;

import app.util.E7_2;

import androidx.compose.ui.internal.InlineClassHelperKt;
import app.clips.ui2.CompositionLocalValues;
import app.clips.ui2.u3_2;

import androidx.fragment.app.Fragment;

/**
 * Single-argument lambda whose behaviour is selected by {@code kind}; {@code first} and
 * {@code second} hold the values the selected branch works on.
 */
public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements Bj.c_2 {
    /**
     * Selects the branch in a; the general constructor takes any value, and any value above 28
     * runs the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind, and each branch casts it, so a mismatched kind and argument pair
     * fails with ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, kind, second, which differs from the order of the fields.
     */
    public DispatchLambda(Object first, int kind, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets up kind 0, the view-binding inflater: first is the fragment, which may be null, and
     * second is the inflate function.
     */
    public DispatchLambda(Fragment fragment, Bj.f_2 inflate) {
        super(1);
        this.kind = 0;
        this.first = fragment;
        this.second = inflate;
    }

    /**
     * Kind 26: removes the callback from the clock's list g while holding the clock's lock e, so
     * it cannot clash with other code that syncs on the same lock.
     */
    private Object removeCallback(Object o) {
        Z_2 clock = (Z_2) first;
        a0_2 callback = (a0_2) second;
        synchronized (clock.e) {
            clock.g.remove(callback);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object a(Object o) {
        // Every branch runs inside this try, and the catch sends any failure out through rethrow$.
        try {
            switch (kind) {
                case 0:
                    {
                        Context context = (Context) o;
                        Fragment fragment = (Fragment) first;
                        LayoutInflater inflater;
                        // The fragment's cached inflater U0 is used first. If it is not set,
                        // Q0(null) builds one and the result is cached. If both give null, the
                        // inflater comes from the context, which is also the path when there is no
                        // fragment.
                        if (fragment != null) {
                            inflater = fragment.U0;
                            if (inflater == null) {
                                inflater = fragment.Q0(null);
                                fragment.U0 = inflater;
                            }
                            if (inflater == null) {
                                inflater = LayoutInflater.from(context);
                            }
                        } else {
                            inflater = LayoutInflater.from(context);
                        }
                        // The new FrameLayout is passed as the parent together with FALSE. Under
                        // the usual inflate contract this lets the root view's layout parameters
                        // resolve without attaching the view to that frame.
                        FrameLayout layout = new FrameLayout(context);
                        n4.a_2 binding = (n4.a_2) ((Bj.f_2) second).h(inflater, layout, Boolean.FALSE);
                        View view = binding.b();
                        // Stores the binding as a keyed tag on the root view, so code that holds
                        // only the view can get its binding back.
                        view.setTag(2131361952, binding);
                        return view;
                    }
                case 1:
                    {
                        // Joins the incoming modifier with second using j, then sets the result on
                        // the layout node with X.
                        J0.o_2 combined = ((J0.o_2) o).j((J0.o_2) second);
                        ((C_2) first).X(combined);
                        return kotlin.Unit.INSTANCE;
                    }
                case 2:
                    {
                        G_2 popup = (G_2) first;
                        // The position provider is set before m() is called; the branch then
                        // returns a new H1.l_2.
                        popup.setPositionProvider((J_2) second);
                        popup.m();
                        return new H1.l_2();
                    }
                case 3:
                    {
                        Df.e_2 attachment = (Df.e_2) o;
                        Lh.SessionSyncRecord crash = (Lh.SessionSyncRecord) second;
                        Object request = null;
                        // With no crash token there is no request: the result pairs the attachment
                        // with null.
                        String token = crash.e;
                        if (token != null) {
                            // Puts the token into the path template. For example, token abc gives
                            // /crashes/abc/attachments.
                            Pattern pattern = Pattern.compile(":crash_token");
                            String path = pattern.matcher("/crashes/:crash_token/attachments").replaceAll(token);
                            Uf.e_2 builder = new Uf.e_2();
                            builder.b = path;
                            builder.c = "POST";
                            builder.d = 2;
                            E7_2.a(builder, crash.f);
                            Df.d_2 type = attachment.e;
                            // The file-type field is added only when the attachment has a type.
                            if (type != null) {
                                builder.b(new Uf.h_2(type, "metadata[file_type]"));
                            }
                            String duration = attachment.h;
                            if (duration != null) {
                                // the duration is only sent for audio attachments
                                if (attachment.e == Df.d_2.AUDIO) {
                                    w_2.G("metadata[duration]", duration, builder);
                                }
                            }
                            String name = attachment.b;
                            String localPath = attachment.c;
                            // The multipart file part is attached only when both the name and the
                            // local path are known; otherwise the request has no file.
                            if (name != null && localPath != null) {
                                String fileType = attachment.c();
                                builder.h = new O.a_2("file", name, localPath, fileType);
                            }
                            request = builder.c();
                        }
                        return new nj.j(attachment, request);
                    }
                case 4:
                    {
                        S_2 placement = (S_2) o;
                        Bj.c_2 layerBlock = ((Q0.o_2) second).M;
                        S_2.i(placement, (T) first, layerBlock);
                        return kotlin.Unit.INSTANCE;
                    }
                case 5:
                    {
                        S_2 placement = (S_2) o;
                        Cg.c_2 layerBlock = ((Q0.GraphicsLayerProperties) second).I0;
                        S_2.i(placement, (T) first, layerBlock);
                        return kotlin.Unit.INSTANCE;
                    }
                case 6:
                    {
                        K_2 builder = (K_2) o;
                        // Before any destination check, fields f and g of the options are set to 0
                        // and fields h and i to -1.
                        I_2 options = builder.a;
                        options.f = 0;
                        options.g = 0;
                        options.h = -1;
                        options.i = -1;
                        B_2 destination = (B_2) first;
                        if (destination instanceof E_2) {
                            // Walks the sequence that V3.c_2.D makes from the destination. The
                            // loop stops early if an element equals the b of the controller's
                            // current destination, and in that case builder.d and builder.e stay
                            // as they are.
                            Iterator iterator = Jj.l_2.j(V3.c_2.D, destination).iterator();
                            B_2 candidate;
                            B_2 current;
                            do {
                                boolean hasNext = iterator.hasNext();
                                V3.G_2 controller = (V3.G_2) second;
                                if (!hasNext) {
                                    // This runs only when the walk finds no match. It takes the
                                    // last element of the sequence built from the controller's
                                    // graph, sets builder.d to that element's h, and sets
                                    // builder.e to true.
                                    E_2 graph = controller.g();
                                    Iterator graphIterator = Jj.l_2.j(V3.c_2.E, graph).iterator();
                                    if (!graphIterator.hasNext()) {
                                        // An empty graph sequence has no last element, so the
                                        // branch stops here with this exception.
                                        throw new NoSuchElementException("Sequence is empty.");
                                    }
                                    Object last = graphIterator.next();
                                    while (graphIterator.hasNext()) {
                                        last = graphIterator.next();
                                    }
                                    builder.d = ((B_2) last).h;
                                    builder.e = true;
                                    break;
                                }
                                candidate = (B_2) iterator.next();
                                current = controller.f();
                            } while (!kotlin.jvm.internal.Intrinsics.areEqual(candidate, current != null ? current.b : null));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                // Maps a back-stack entry through its navigator. A null destination or a null
                // navigator result gives null. If the navigator returns the same destination, the
                // entry itself is returned. Otherwise a new entry is built for the target with
                // arguments adapted by target.b.
                case 7:
                    {
                        V3.NavBackStackEntry entry = (V3.NavBackStackEntry) o;
                        Object result = null;
                        B_2 destination = entry.b;
                        if (!(destination instanceof B_2)) {
                            destination = null;
                        }
                        if (destination != null) {
                            Bundle arguments = entry.a();
                            V3.J_2 navOptions = (V3.J_2) second;
                            V_2 navigator = (V_2) first;
                            B_2 target = navigator.c(destination, arguments, navOptions);
                            if (target != null) {
                                if (target.equals(destination)) {
                                    result = entry;
                                } else {
                                    V3.NavigatorState state = navigator.b();
                                    Bundle targetArguments = target.b(entry.a());
                                    V3.G_2 controller = state.h;
                                    result = ad.a_2.t(controller.a, target, targetArguments, controller.h(), controller.o);
                                }
                            }
                        }
                        return result;
                    }
                case 8:
                    {
                        Throwable cause = (Throwable) o;
                        I1.j completer = (I1.j) first;
                        if (cause != null) {
                            // On cancellation the completer is marked with d = true and its future
                            // is cancelled with interruption. Fields a, b and c are cleared only
                            // when cancel(true) reports success.
                            if (cause instanceof CancellationException) {
                                completer.d = true;
                                I1.m_2 future = completer.b;
                                if (future != null && future.b.cancel(true)) {
                                    completer.a = null;
                                    completer.b = null;
                                    completer.c = null;
                                }
                            } else {
                                // Any other failure is passed to the completer as an error.
                                completer.b(cause);
                            }
                        } else {
                            // A null cause means the job finished normally, so its state is read
                            // directly with g0_2.a.get.
                            D_2 job = (D_2) second;
                            Object state = g0_2.a.get(job);
                            // A U_2 state means the job has not completed yet, which this path
                            // does not accept.
                            if (state instanceof U_2) {
                                throw new IllegalStateException("This job has not completed yet");
                            }
                            // A Mj.p_2 state holds an exception, which is thrown as is; any other
                            // state is unwrapped with Mj.A_2.z and passed to the completer.
                            if (state instanceof Mj.p_2) {
                                throw ((Mj.p_2) state).a;
                            }
                            completer.a(Mj.A_2.z(state));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 9:
                    {
                        b0.I_2 state = (b0.I_2) first;
                        z0.d_2 items = state.a;
                        b0.F_2 item = (b0.F_2) second;
                        // The item is added to state.a and state.b is set to TRUE. The returned
                        // J_2, tagged 2, keeps the same state and item.
                        items.c(item);
                        state.b.setValue(Boolean.TRUE);
                        return new Wh.J_2(state, 2, item);
                    }
                case 10:
                    {
                        k0_2 owner = (k0_2) second;
                        i0_2 block = new i0_2(owner, null);
                        // Starts block in the scope held in first with UNDISPATCHED, so under
                        // kotlinx coroutines it runs in the calling thread until it first
                        // suspends. The branch then returns a new j0_2.
                        Mj.A_2.r((Rj.c_2) first, null, z_2.UNDISPATCHED, block, 1);
                        return new j0_2();
                    }
                case 11:
                    {
                        k0_2 parent = (k0_2) first;
                        H0.t_2 children = parent.j;
                        k0_2 child = (k0_2) second;
                        // Adds the child to the parent's collection j; the returned J_2, tagged 3,
                        // keeps both.
                        children.add(child);
                        return new Wh.J_2(parent, 3, child);
                    }
                case 12:
                    {
                        k0_2 owner = (k0_2) first;
                        e0_2 entry = (e0_2) second;
                        // Makes no change and only pairs owner and entry in a J_2 tagged 4.
                        return new Wh.J_2(owner, 4, entry);
                    }
                case 13:
                    {
                        i1.E_2 scope = (i1.E_2) o;
                        // scope.a() runs before the draw call; the outline's path goes to R2.q_2.y
                        // with 0.0F, null and 60.
                        scope.a();
                        R2.q_2.y(scope, ((GenericOutline) first).a, (Q0.U_2) second, 0.0F, null, 60);
                        return kotlin.Unit.INSTANCE;
                    }
                case 14:
                    {
                        i1.E_2 scope = (i1.E_2) o;
                        scope.a();
                        // The same as kind 13, but the path is first itself instead of an
                        // outline's path.
                        R2.q_2.y(scope, (Q0.AndroidPath) first, (Q0.U_2) second, 0.0F, null, 60);
                        return kotlin.Unit.INSTANCE;
                    }
                case 15:
                    {
                        g0.h_2 entry = (g0.h_2) second;
                        ((g0.i_2) first).b(entry);
                        return kotlin.Unit.INSTANCE;
                    }
                case 16:
                    {
                        ((z0.d_2) ((ig.d_2) first).b).p((e0.BringIntoViewRequest) second);
                        return kotlin.Unit.INSTANCE;
                    }
                case 17:
                    {
                        c1.q_2 event = (c1.q_2) o;
                        Df.t_2 tracker = (Df.t_2) first;
                        // The final event is added to the tracker before any velocity is read.
                        u3_2.a(tracker, event);
                        P0_2 configurationLocal = l0_2.q;
                        e0.TextLayoutNode node = (e0.TextLayoutNode) second;
                        // The maximum velocity read from the composition local is used for both
                        // axes. For example, 8000 gives a limit of (8000, 8000), and 0 or a
                        // negative value fails the check below.
                        float maxVelocity = ((W0_2) CompositionLocalValues.a(node, configurationLocal)).a();
                        long maximum = w6.s_2.a(maxVelocity, maxVelocity);
                        // Both components must be strictly positive. NaN fails too, since every
                        // comparison with NaN is false. If throwIllegalStateException returns, "throw null" raises
                        // NullPointerException.
                        if (!(D1.o_2.b(maximum) > 0.0F) || !(D1.o_2.c(maximum) > 0.0F)) {
                            InlineClassHelperKt.throwIllegalStateException("maximumVelocity should be a positive value. You specified=" + D1.o_2.f(maximum));
                            throw null;
                        }
                        float maxX = D1.o_2.b(maximum);
                        d1.d_2 xTracker = (d1.d_2) tracker.b;
                        // Each axis tracker gives its velocity using its own limit from maximum.
                        float velocityX = xTracker.b(maxX);
                        float maxY = D1.o_2.c(maximum);
                        d1.d_2 yTracker = (d1.d_2) tracker.d;
                        long velocity = w6.s_2.a(velocityX, yTracker.b(maxY));
                        // Both axis trackers are reset, with their sample arrays d cleared and
                        // index e set to 0, and tracker.c is set to 0. This way the next gesture
                        // does not reuse samples from this one.
                        oj.k_2.s(xTracker.d);
                        xTracker.e = 0;
                        oj.k_2.s(yTracker.d);
                        yTracker.e = 0;
                        tracker.c = 0L;
                        // When node.Z is null the velocity is still computed and the trackers
                        // reset, but nothing is sent.
                        Oj.s_2 channel = node.Z;
                        if (channel != null) {
                            // NaN components are sent as zero
                            long sanitized = w6.s_2.a(Float.isNaN(D1.o_2.b(velocity)) ? 0.0F : D1.o_2.b(velocity),
                                    !Float.isNaN(D1.o_2.c(velocity)) ? D1.o_2.c(velocity) : 0.0F);
                            channel.f(new v_2(sanitized));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 18:
                    {
                        long delta = ((e0.t_2) o).a;
                        long axisDelta;
                        // The orientation decides which mask, 1 or 2, P0.c_2.a uses to derive the
                        // axis delta from the raw delta.
                        if (((ScrollingLogic) second).d == Orientation.Horizontal) {
                            axisDelta = P0.c_2.a(delta, 0.0F, 1);
                        } else {
                            axisDelta = P0.c_2.a(delta, 0.0F, 2);
                        }
                        ScrollingLogic logic = ((r0_2) first).a;
                        // Field g is set to 1 before either path, and the overscroll call reads it
                        // as its second argument.
                        logic.g = 1;
                        c0.e0_2 overscroll = logic.b;
                        // The delta goes through overscroll only when an overscroll handler exists
                        // and logic.a reports c() or a(); otherwise ScrollingLogic.a applies it
                        // directly.
                        if (overscroll != null && (logic.a.c() || logic.a.a())) {
                            overscroll.f(axisDelta, logic.g, logic.j);
                        } else {
                            ScrollingLogic.a(logic, logic.h, axisDelta, 1);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 19:
                    {
                        UpdatableAnimationState state = (UpdatableAnimationState) first;
                        // The pending value is set to zero before the callback runs, so it is
                        // delivered only once, and a callback that reads it sees 0.
                        float pending = state.e;
                        state.e = 0.0F;
                        Float boxed = pending;
                        ((Bj.c_2) second).a(boxed);
                        return kotlin.Unit.INSTANCE;
                    }
                case 20:
                    {
                        RequestResponse response = (RequestResponse) o;
                        M9.b_2 handler = (M9.b_2) first;
                        JSONObject json = (JSONObject) second;
                        nj.j pair = new nj.j(json, response);
                        // The mapper gets the JSON body paired with the response. A null result
                        // posts nothing; anything else is posted wrapped in Cg.u_2 with 6.
                        Xc.a_2 mapped = (Xc.a_2) ((Ea.a_2) handler.e).e(pair);
                        if (mapped != null) {
                            Pg.c_2.j(new Cg.u_2(6, mapped));
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                case 21:
                    {
                        M_2 owner = (M_2) first;
                        Collection entries = owner.c;
                        Object entry = second;
                        // Removes the entry from the owner's collection c and returns a J_2 tagged
                        // 5 with owner and entry.
                        entries.remove(entry);
                        return new Wh.J_2(owner, 5, entry);
                    }
                case 22:
                    {
                        Context context = (Context) first;
                        Context applicationContext = context.getApplicationContext();
                        j1.Q_2 callbacks = (j1.Q_2) second;
                        // The callbacks are registered on the application context, not on the
                        // given context, so they stay registered as long as the application
                        // context does. The J_2, tagged 6, keeps the original context.
                        applicationContext.registerComponentCallbacks(callbacks);
                        return new Wh.J_2(context, 6, callbacks);
                    }
                case 23:
                    {
                        Context context = (Context) first;
                        Context applicationContext = context.getApplicationContext();
                        j1.S_2 callbacks = (j1.S_2) second;
                        // Same as kind 22, but with j1.S_2 callbacks and tag 7.
                        applicationContext.registerComponentCallbacks(callbacks);
                        return new Wh.J_2(context, 7, callbacks);
                    }
                case 24:
                    {
                        j1.V_2 source = (j1.V_2) second;
                        // Wraps the source in an L_2 with 6, then builds the x0_2 registry from
                        // the scope and that value.
                        L_2 context = new L_2(6, source);
                        p0.z_2 scope = (p0.z_2) first;
                        return new x0_2(scope, context);
                    }
                case 25:
                    {
                        x0_2 registry = (x0_2) first;
                        // Everything up to clearing the list happens under registry.c. Field e is
                        // set to true, and each entry still held by its weak reference has its
                        // pending b applied once and then set to null.
                        synchronized (registry.c) {
                            registry.e = true;
                            z0.d_2 references = registry.d;
                            int size = references.c;
                            // The size check keeps the do-while from reading slot 0 of an empty
                            // list; entries already collected are skipped.
                            if (size > 0) {
                                Object[] content = references.a;
                                int index = 0;
                                do {
                                    x1.o_2 entry = (x1.o_2) ((WeakReference) content[index]).get();
                                    if (entry != null) {
                                        p0.B_2 pending = entry.b;
                                        if (pending != null) {
                                            entry.a(pending);
                                            entry.b = null;
                                        }
                                    }
                                    index++;
                                } while (index < size);
                            }
                            // The whole reference list is cleared after the pass, so each entry is
                            // visited only this once.
                            registry.d.i();
                        }
                        ((j1.V_2) second).b.a.h();
                        return kotlin.Unit.INSTANCE;
                    }
                case 26:
                    return removeCallback(o);
                case 27:
                    {
                        ((Choreographer) ((b0_2) first).b).removeFrameCallback((a0_2) second);
                        return kotlin.Unit.INSTANCE;
                    }
                case 28:
                    {
                        j1.l_2 viewTree = (j1.l_2) o;
                        r1_2 wrapped = (r1_2) first;
                        // Nothing happens once wrapped.c is set. Otherwise the new content is
                        // always stored in wrapped.e.
                        if (!wrapped.c) {
                            androidx.lifecycle.q_2 lifecycle = viewTree.a.j0();
                            F0.c_2 content = wrapped.e = (F0.c_2) second;
                            // On the first call the lifecycle is recorded and wrapped is added as
                            // its observer. Later calls pass the content on through b.j, but only
                            // while the lifecycle is at least CREATED.
                            if (wrapped.d == null) {
                                wrapped.d = lifecycle;
                                lifecycle.a(wrapped);
                            } else if (lifecycle.b().isAtLeast(androidx.lifecycle.p_2.CREATED)) {
                                q1_2 block = new q1_2(wrapped, content, 1);
                                F0.c_2 composable = new F0.c_2(-2000640158, block, true);
                                wrapped.b.j(composable);
                            }
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                default:
                    {
                        S_2 placement = (S_2) o;
                        ArrayList items = (ArrayList) first;
                        int size = items.size();
                        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
                            k0.j item = (k0.j) items.get(itemIndex);
                            // Integer.MIN_VALUE in n marks an item that has not been positioned
                            // yet. Positioning stores there the size that reversed layout mirrors
                            // against.
                            if (item.n == Integer.MIN_VALUE) {
                                throw new IllegalArgumentException("position() should be called first");
                            }
                            List placeables = item.c;
                            int placeableCount = placeables.size();
                            for (int placeableIndex = 0; placeableIndex < placeableCount; placeableIndex++) {
                                T placeable = (T) placeables.get(placeableIndex);
                                // Offsets are stored as pairs in l, with x at index 2i and y at
                                // 2i+1; they are packed into one long, with x in the high 32 bits
                                // and y in the low 32 bits.
                                int offsetIndex = placeableIndex * 2;
                                int[] offsets = item.l;
                                long offset = ma.c_2.j(offsets[offsetIndex], offsets[offsetIndex + 1]);
                                boolean reverseLayout = item.i;
                                boolean isVertical = item.j;
                                if (reverseLayout) {
                                    // mirror the main-axis coordinate within the layout size
                                    int x;
                                    if (isVertical) {
                                        x = (int) (offset >> 32);
                                    } else {
                                        // Only the main-axis coordinate is mirrored, using n minus
                                        // the coordinate minus the placeable's size on that axis.
                                        // For example, a vertical item with n = 1000, y = 100 and
                                        // height b = 50 goes to y = 850; the cross-axis coordinate
                                        // is unchanged.
                                        x = item.n - (int) (offset >> 32) - (isVertical ? placeable.b : placeable.a);
                                    }
                                    offset = ma.c_2.j(x,
                                            isVertical ? item.n - (int) (offset & 0xffffffffL) - (isVertical ? placeable.b : placeable.a)
                                            : (int) (offset & 0xffffffffL));
                                }
                                // Adds the item's offset d to the slot offset; S_2.j places
                                // vertical items and S_2.h horizontal ones.
                                long position = D1.IntOffsetHelpers.c(offset, item.d);
                                if (isVertical) {
                                    S_2.j(placement, placeable, position);
                                } else {
                                    S_2.h(placement, placeable, position);
                                }
                            }
                        }
                        ((androidx.compose.runtime.MutableState) second).getValue();
                        return kotlin.Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Passes on any Throwable, including checked ones, without wrapping it.
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so this throws the caught object itself; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
