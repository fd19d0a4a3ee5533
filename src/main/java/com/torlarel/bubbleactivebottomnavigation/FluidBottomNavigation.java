package com.torlarel.bubbleactivebottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bottomnav.BottomNavItem;
import tabs.TabSelectedListener;

/**
 * The "bubble_active" bottom bar: one tab per item, the selected tab's icon sits in a filled
 * circle (circleColor) and takes the selected icon and text colours; labels show only when
 * showLabel is set. Taps closer than 250 ms to the last accepted one are ignored.
 */
public class FluidBottomNavigation extends LinearLayout {
    /** Layout state read by the posted re-layout task; this bar has a single state. */
    public static int z0 = 0;
    /** Shortest time, in ms, between two accepted taps. */
    public static int interval = 250;

    public long lastClickTime;
    public int selectedPosition = -1;
    public TabSelectedListener onTabSelectedListener;

    private final List<BottomNavItem> items = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private int iconColor = 0xFF8A8A8F;
    private int iconSelectedColor = 0xFFFFFFFF;
    private int textColor = 0xFF8A8A8F;
    private int textSelectedColor = 0xFF000000;
    private int circleColor = 0xFF000000;
    private boolean showLabel = true;

    public FluidBottomNavigation(Context context) {
        this(context, null);
    }

    public FluidBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public List<BottomNavItem> getItems() {
        return Collections.unmodifiableList(items);
    }

    /** Replaces the tabs, none selected: the first selectTab (the home tab's) tells the listener. */
    public void setItems(List<BottomNavItem> newItems) {
        items.clear();
        items.addAll(newItems);
        removeAllViews();
        icons.clear();
        labels.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            BottomNavItem item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            tab.setId(item.itemId);
            int pad = (int) (6 * density);
            tab.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            int size = (int) (40 * density);
            icon.setPadding(pad, pad, pad, pad);
            icon.setImageDrawable(item.drawable);
            tab.addView(icon, new LayoutParams(size, size));
            TextView label = new TextView(getContext());
            label.setText(item.label);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setGravity(Gravity.CENTER);
            tab.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(v -> onTabClicked(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            icons.add(icon);
            labels.add(label);
        }
        selectedPosition = -1;
        refresh();
        post(this::requestLayout);
    }

    /** A tap: accepted only when at least 250 ms after the last accepted tap. */
    private void onTabClicked(int position) {
        long now = SystemClock.uptimeMillis();
        if (Math.abs(lastClickTime - now) > 250) {
            selectItem(position);
            lastClickTime = now;
        }
    }

    /** Selects the tab at this position and tells the listener, unless it is already selected. */
    public void selectItem(int position) {
        if (position < 0 || position >= items.size() || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        refresh();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position);
        }
    }

    /** Selects a tab from code, as a tap would, without the tap interval. */
    public void selectTab(int position) {
        selectItem(position);
    }

    /** Sets the icon of the tab with this item id, when there is one. */
    public void setItemIcon(int itemId, Drawable drawable) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemId == itemId) {
                items.get(i).drawable = drawable;
                icons.get(i).setImageDrawable(drawable);
            }
        }
        refresh();
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public void setIconColor(int color) {
        iconColor = color;
        refresh();
    }

    public void setIconSelectedColor(int color) {
        iconSelectedColor = color;
        refresh();
    }

    public void setTextColor(int color) {
        textColor = color;
        refresh();
    }

    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
        refresh();
    }

    public void setCircleColor(int color) {
        circleColor = color;
        refresh();
    }

    public void setShowLabel(boolean show) {
        showLabel = show;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == selectedPosition;
            ImageView icon = icons.get(i);
            icon.setImageTintList(ColorStateList.valueOf(selected ? iconSelectedColor : iconColor));
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(circleColor);
                icon.setBackground(circle);
            } else {
                icon.setBackground(null);
            }
            TextView label = labels.get(i);
            label.setTextColor(selected ? textSelectedColor : textColor);
            label.setVisibility(showLabel ? View.VISIBLE : View.GONE);
        }
    }
}
