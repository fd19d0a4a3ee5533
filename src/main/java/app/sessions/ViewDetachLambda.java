/*
 * Runs one of two callbacks on the same holder view. Kind 0 detaches it: if the owner is a j1.u_2,
 * a cleanup task is queued on that view, and the holder's children are always removed. The other
 * kind forwards a MotionEvent to the holder and returns whether the holder handled it.
 */
package app.sessions;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import ui.layout.k0_2;

public final class ViewDetachLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final HoverTouchView holder;

    public ViewDetachLambda(HoverTouchView holder, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    k0_2 owner = (k0_2) o;
                    j1.u_2 composeView;
                    if (owner instanceof j1.u_2) {
                        composeView = (j1.u_2) owner;
                    } else {
                        composeView = null;
                    }
                    ViewGroup holder = this.holder;
                    if (composeView != null) {
                        // The task is queued in v1 only when j reports it is not already there, so
                        // calling this more than once does not queue it twice.
                        Gh.r_2 task = new Gh.r_2(composeView, 19, holder);
                        z0.d_2 pending = composeView.v1;
                        if (!pending.j(task)) {
                            pending.c(task);
                        }
                    }
                    // removeAllViewsInLayout removes the children without requesting a new layout;
                    // this runs even when the owner is not a j1.u_2.
                    holder.removeAllViewsInLayout();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    MotionEvent event = (MotionEvent) o;
                    int actionMasked = event.getActionMasked();
                    View holder = this.holder;
                    boolean handled;
                    // pointer actions go through touch dispatch, everything else through generic motion
                    switch (actionMasked) {
                        // These are the MotionEvent actions DOWN, UP, MOVE, CANCEL, OUTSIDE,
                        // POINTER_DOWN and POINTER_UP; hover and scroll actions fall to the
                        // default case.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            handled = holder.dispatchTouchEvent(event);
                            break;
                        default:
                            handled = holder.dispatchGenericMotionEvent(event);
                            break;
                    }
                    // The result is returned as a Boolean, which is the object type this callback
                    // returns.
                    return handled;
                }
        }
    }
}
