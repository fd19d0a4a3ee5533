/*
 * Layout modifier node that answers bring-into-view requests by running coroutine work from
 * bringIntoView. computeBringRect maps a child's rectangle into this node's coordinates. It
 * returns null unless the node is attached, has had a focus event, and the child's coordinates are
 * still attached. The attached flag is only ever set to true in this class, by onFocusChanged.
 * keyHolder is the one shared key that getKey returns for every instance.
 */
package app.scrolling;

import modifier.ModifierNode;

import coroutines.RunBlockingHelper;

import geometry.FloatRect;

import app.clips.ui2.LayoutNodeUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.NullaryFunction;
import app.tasks2.LambdaTask;
import app.util.OffsetPacker;

import keys.KeyHolder;

import scroll.ScrollRequest;

import gestures.GestureDetector2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ui.layout.FocusEventModifier;
import ui.layout.LayoutCoordinates;
import ui.layout.OnRemeasuredModifier;

public final class BringIntoViewNode extends ModifierNode implements BringIntoViewRequester, FocusEventModifier, OnRemeasuredModifier {
    public static final KeyHolder keyHolder;
    public boolean attached;
    public ScrollRequest scrollRequest;

    static {
        keyHolder = new KeyHolder(8);
    }

    /**
     * Example: the child's box in this node's space starts at (30, 50) and the supplier returns
     * (0,0)-(10,10), so the result is (30,50)-(40,60). The supplier is called only after every
     * attachment check passes, and a null from it gives null.
     */
    public static final FloatRect computeBringRect(BringIntoViewNode node, LayoutCoordinates coords, NullaryFunction fn) {
        FloatRect rect = null;
        if((node.isAttached) && (node.attached)) {
            LayoutCoordinates ownCoords = LayoutNodeUtils.requireCoordinates(node);
            // A detached child has no usable position, so it is treated as having no target.
            if (!coords.getTail().isAttached) {
                coords = null;
            }

            if(coords != null) {
                FloatRect bounds = (FloatRect)fn.invoke();
                if(bounds != null) {
                    FloatRect box = ownCoords.localBoundingBoxOf(coords, false);
                    rect = bounds.translate(OffsetPacker.pack(box.left, box.top));
                }

                return rect;
            }
        }

        return null;
    }

    @Override
    public final Object bringIntoView(LayoutCoordinates layoutCoordinates, NullaryFunction rectSupplier, ContinuationImpl continuation) {
        // The task captures the same node, coordinates and supplier, and it is handed to the
        // coroutine body that runs inside the scope.
        LambdaTask task = new LambdaTask(this, layoutCoordinates, rectSupplier);
        // The suspend marker is passed straight up so that the caller's state machine resumes
        // later. Any other result means the work finished at once, and Unit is returned.
        if(RunBlockingHelper.coroutineScope(new BringIntoViewSuspendLambda(this, layoutCoordinates, rectSupplier, task, null), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final Object getKey() {
        return BringIntoViewNode.keyHolder;
    }

    @Override
    public final void onFocusChanged(GestureDetector2 gestureDetector2) {
        this.attached = true;
    }

    @Override
    public final void onLayoutChanged(long size) {
    }
}
