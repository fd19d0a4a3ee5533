package com.torlarel.app.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Base of the bottom bars that draw a marker for the selected item (an indicator line or a
 * bubble). A selection accepted by the screen's listener moves the marker with an animation; a
 * new size or a programmatic selection places it at once.
 */
public abstract class BottomNavigationViewCustom extends BottomNavView {
    public ValueAnimator animator;

    public BottomNavigationViewCustom(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BottomNavigationViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Moves the marker under or over the item with this menu id. */
    public abstract void moveIndicator(int itemId, boolean animate);

    /** Colour of the marker. */
    public abstract void setIndicatorColor(int color);

    /** The item view of a menu id, or null before the menu views exist. */
    public View findItemView(int itemId) {
        return getChildCount() > 0 ? getChildAt(0).findViewById(itemId) : null;
    }

    @Override
    public void setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(item -> {
            boolean selected = listener == null || listener.onNavigationItemSelected(item);
            if (selected) {
                moveIndicator(item.getItemId(), true);
            }
            return selected;
        });
    }

    @Override
    public void setSelectedItemId(int itemId) {
        super.setSelectedItemId(itemId);
        moveIndicator(getSelectedItemId(), false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(() -> moveIndicator(getSelectedItemId(), false));
    }

    /** Stops a running move, so a new one starts from where the marker is drawn now. */
    protected void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
