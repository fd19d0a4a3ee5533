/*
 * Drags a panel of a fragment's DetailBinding3 up and down with the finger and settles it with
 * spring animations when the touch ends. The mode picks both the owner type and the panel: modes 0
 * and 1 cast the owner to CouponRedeemFragment, mode 2 and every other value cast it to
 * RedeemFragment, and modes 0 and 2 move rightPanel while the rest move leftPanel. The FloatRef
 * holders are shared with whoever built the listener, so values written on ACTION_DOWN are read
 * back on later events of the same gesture.
 */
package com.torlarel.app.fragment;

import android.view.MotionEvent;
import android.view.View;

import app.ui.binding.DetailBinding3;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import androidx.dynamicanimation.animation.SpringAnimation;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch; 0, 1 and 2 have their own branches and any other value,
     * negative ones included, runs the mode-3 branch.
     */
    public final int mode;
    /**
     * Offset from the finger's raw Y to the view's Y, written on ACTION_DOWN and added back to the
     * raw Y on each ACTION_MOVE.
     */
    public final FloatRef dY;
    /**
     * In modes 1 and 3 this is the raw Y where the finger went down; modes 0 and 2 only read it as
     * the target of the end spring, so there its value comes from the creator.
     */
    public final FloatRef oldY;
    public final Fragment owner;
    public final SpringAnimation springAnim;
    /**
     * Holds a SpringAnimation in modes 0 and 2 and a FloatRef in modes 1 and 3. The casts in
     * onTouch throw ClassCastException if the constructor does not match the mode.
     */
    public final Object endPosition;

    // Used by modes 1 and 3, where the end position is a float holder
    public DragTouchListener(FloatRef dY, FloatRef oldY, Fragment owner, SpringAnimation springAnim, FloatRef endPosition, int mode) {
        this.mode = mode;
        this.dY = dY;
        this.oldY = oldY;
        this.owner = owner;
        this.springAnim = springAnim;
        this.endPosition = endPosition;
    }

    // Used by modes 0 and 2, where the end target is a second spring
    public DragTouchListener(FloatRef dY, Fragment owner, SpringAnimation springAnim, SpringAnimation endSpring, FloatRef oldY, int mode) {
        this.mode = mode;
        this.dY = dY;
        this.owner = owner;
        this.springAnim = springAnim;
        this.endPosition = endSpring;
        this.oldY = oldY;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: // DiscountFragment usage
                FloatRef dY = this.dY;
                CouponRedeemFragment owner = (CouponRedeemFragment) this.owner;
                SpringAnimation springAnim = this.springAnim;
                SpringAnimation endSpring = (SpringAnimation) this.endPosition;
                FloatRef oldY = this.oldY;

                // Debug log of the touch action
                String.valueOf(event.getActionMasked());
                com.bumptech.glide.load.data.l_2.m(new Object[0]);

                switch (event.getActionMasked()) {
                    case 0: // ACTION_DOWN
                        // Example: a view at y 300 touched at raw y 500 gives dY -200; a later
                        // move to raw y 560 puts the panel at 360, so the finger keeps its grip
                        // point on the panel.
                        dY.element = view.getY() - event.getRawY();
                        break;
                    case 1: // ACTION_UP
                        // Finishes the drag spring at once before the second spring starts, so the
                        // two animations do not run against each other.
                        springAnim.skipToEnd();
                        endSpring.animateToFinalPosition(oldY.element);
                        break;
                    case 2: // ACTION_MOVE
                        DetailBinding3 binding3 = owner.binding;
                        // The Kotlin helper throws for an unset binding, so throw null is never
                        // reached and only ends the branch for the compiler.
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A zero duration moves the panel straight to the new position on each
                        // move event instead of animating toward it.
                        binding3.rightPanel.animate().y(event.getRawY() + dY.element).setDuration(0L).start();
                        break;
                    case 3: // ACTION_CANCEL
                        // Cancel and outside events only finish the current spring; nothing
                        // springs the panel back in these modes.
                        springAnim.skipToEnd();
                        break;
                    case 4: // ACTION_OUTSIDE
                        springAnim.skipToEnd();
                        break;
                }
                // Returning true from every branch consumes the events, which keeps ACTION_MOVE
                // and ACTION_UP coming to this listener after ACTION_DOWN.
                return true;

            case 1: // DiscountFragment usage
                FloatRef dY1 = this.dY;
                CouponRedeemFragment owner1 = (CouponRedeemFragment) this.owner;
                SpringAnimation springAnim1 = this.springAnim;
                FloatRef endSpring1 = (FloatRef) this.endPosition;
                FloatRef oldY1 = this.oldY;

                switch (event.getActionMasked()) {
                    case 0: // ACTION_DOWN
                        dY1.element = view.getY() - event.getRawY();
                        oldY1.element = event.getRawY();
                        break;
                    case 1: // ACTION_UP
                        // Zero or positive when the finger ends at or above where it went down:
                        // down at 500 and up at 450 gives 50, so the panel springs to 0; up at 600
                        // gives -100, so it springs to the value held in endPosition.
                        if (oldY1.element - event.getRawY() >= 0.0f) {
                            springAnim1.animateToFinalPosition(0.0f);
                        } else {
                            springAnim1.animateToFinalPosition(endSpring1.element);
                        }
                        break;
                    case 2: // ACTION_MOVE
                        DetailBinding3 binding3_2 = owner1.binding;
                        if (binding3_2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3_2.leftPanel.animate().y(event.getRawY() + dY1.element).setDuration(0L).start();
                        break;
                    case 3: // ACTION_CANCEL
                        // A cancelled gesture, or one that leaves the view, always sends the panel
                        // back to 0.
                        springAnim1.animateToFinalPosition(0.0f);
                        break;
                    case 4: // ACTION_OUTSIDE
                        springAnim1.animateToFinalPosition(0.0f);
                        break;
                }
                return true;

            // Same steps as mode 0, with a RedeemFragment owner.
            case 2: // RedeemFragment usage
                FloatRef dY2 = this.dY;
                RedeemFragment owner2 = (RedeemFragment) this.owner;
                SpringAnimation springAnim2 = this.springAnim;
                SpringAnimation endSpring2 = (SpringAnimation) this.endPosition;
                FloatRef oldY2 = this.oldY;

                // Debug log of the touch action
                String.valueOf(event.getActionMasked());
                com.bumptech.glide.load.data.l_2.m(new Object[0]);
                switch (event.getActionMasked()) {
                    case 0: // ACTION_DOWN
                        dY2.element = view.getY() - event.getRawY();
                        break;
                    case 1: // ACTION_UP
                        springAnim2.skipToEnd();
                        endSpring2.animateToFinalPosition(oldY2.element);
                        break;
                    case 2: // ACTION_MOVE
                        DetailBinding3 binding3_3 = owner2.binding;
                        if (binding3_3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3_3.rightPanel.animate().y(event.getRawY() + dY2.element).setDuration(0L).start();
                        break;
                    case 3: // ACTION_CANCEL
                        springAnim2.skipToEnd();
                        break;
                    case 4: // ACTION_OUTSIDE
                        springAnim2.skipToEnd();
                        break;
                }
                return true;

            // Same steps as mode 1, with a RedeemFragment owner.
            default: // RedeemFragment usage
                FloatRef dY3 = this.dY;
                RedeemFragment owner3 = (RedeemFragment) this.owner;
                SpringAnimation springAnim3 = this.springAnim;
                FloatRef endSpring3 = (FloatRef) this.endPosition;
                FloatRef oldY3 = this.oldY;

                switch (event.getActionMasked()) {
                    case 0: // ACTION_DOWN
                        dY3.element = view.getY() - event.getRawY();
                        oldY3.element = event.getRawY();
                        break;
                    case 1: // ACTION_UP
                        if (oldY3.element - event.getRawY() >= 0.0f) {
                            springAnim3.animateToFinalPosition(0.0f);
                        } else {
                            springAnim3.animateToFinalPosition(endSpring3.element);
                        }
                        break;
                    case 2: // ACTION_MOVE
                        DetailBinding3 binding3_4 = owner3.binding;
                        if (binding3_4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3_4.leftPanel.animate().y(event.getRawY() + dY3.element).setDuration(0L).start();
                        break;
                    case 3: // ACTION_CANCEL
                        springAnim3.animateToFinalPosition(0.0f);
                        break;
                    case 4: // ACTION_OUTSIDE
                        springAnim3.animateToFinalPosition(0.0f);
                        break;
                }
                return true;
        }
    }
}
