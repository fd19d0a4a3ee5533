/*
 * Brings a rectangle into view through the Android View that hosts a layout node. The supplier's
 * rectangle is shifted from the caller's local coordinates into root coordinates and handed to
 * View.requestRectangleOnScreen.
 */
package app.scrolling;

import android.graphics.Rect;
import android.view.View;

import geometry.FloatRect;

import app.clips.ui2.ModifierViewUtils;
import app.functions.NullaryFunction;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ui.layout.LayoutCoordinates;
import ui.layout.LayoutNodeWrapper;

public final class BringIntoViewModifier implements BringIntoViewRequester {
    public BringIntoViewModifier(LayoutNodeWrapper view) {
        super();
        this.view = view;
    }

    @Override
    public final Object bringIntoView(LayoutCoordinates coords, NullaryFunction rectSupplier, ContinuationImpl continuation) {
        View androidView = ModifierViewUtils.getAndroidView(this.view);
        // localToRoot(0L) gives the root position of the local origin, packed into a long, and
        // translating by it moves the rectangle into root space.
        long offset = coords.localToRoot(0L);
        FloatRect bounds = (FloatRect) rectSupplier.invoke();
        FloatRect rect;
        if(bounds != null) {
            rect = bounds.translate(offset);
        } else {
            rect = null;
        }

        if(rect != null) {
            // The int casts truncate toward zero, so left 10.7 becomes 10. Passing false lets the
            // scroll animate instead of jumping.
            androidView.requestRectangleOnScreen(new Rect(
                        ((int)rect.left),
                        ((int)rect.top),
                        ((int)rect.right),
                        ((int)rect.bottom)),
                    false);
        }

        // The method never suspends, and when the supplier returns null it does nothing.
        return Unit.INSTANCE;
    }

    public final LayoutNodeWrapper view;
}
