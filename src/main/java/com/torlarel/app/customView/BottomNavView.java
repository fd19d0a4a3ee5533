/*
 * Keeps a wanted top and bottom padding for the bar's item views, where -1 means keep the item's
 * own value. It writes them into each child of the menu view, which is taken to be the bar's first
 * child. The padding is applied when a setter runs and again before every layout, so item views
 * present at the next layout pass get it too.
 */
package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The home screen's bottom bar: Material's BottomNavigationView plus the item padding setters that
 * the served Material version (1.4.0) does not have yet. The padding is applied to every item view
 * whenever the menu views are laid out again.
 */
public class BottomNavView extends BottomNavigationView {
    /**
     * -1 marks the value as unset; applyItemPadding treats any negative value the same way.
     */
    private int itemPaddingTop = -1;
    private int itemPaddingBottom = -1;

    public BottomNavView(Context context) {
        super(context);
    }

    public BottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemPaddingTop(int paddingTop) {
        itemPaddingTop = paddingTop;
        applyItemPadding();
    }

    public void setItemPaddingBottom(int paddingBottom) {
        itemPaddingBottom = paddingBottom;
        applyItemPadding();
    }

    public int getItemPaddingTop() {
        return itemPaddingTop;
    }

    public int getItemPaddingBottom() {
        return itemPaddingBottom;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Applied before super.onLayout, so the items are laid out with the new padding.
        applyItemPadding();
        super.onLayout(changed, left, top, right, bottom);
    }

    private void applyItemPadding() {
        // With both values unset, the items' own padding is never touched.
        if (itemPaddingTop < 0 && itemPaddingBottom < 0) {
            return;
        }
        View menuView = getChildCount() > 0 ? getChildAt(0) : null;
        // Before the menu view exists there is nothing to pad; the next layout tries again.
        if (!(menuView instanceof ViewGroup)) {
            return;
        }
        ViewGroup items = (ViewGroup) menuView;
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            // For example, with top set to 8 and bottom unset, an item padded 4 top and 6 bottom
            // becomes 8 top and 6 bottom.
            int top = itemPaddingTop < 0 ? item.getPaddingTop() : itemPaddingTop;
            int bottom = itemPaddingBottom < 0 ? item.getPaddingBottom() : itemPaddingBottom;
            if (item.getPaddingTop() != top || item.getPaddingBottom() != bottom) {
                item.setPadding(item.getPaddingLeft(), top, item.getPaddingRight(), bottom);
            }
        }
    }
}
