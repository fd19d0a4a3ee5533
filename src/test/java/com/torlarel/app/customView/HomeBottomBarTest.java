/*
 * Robolectric tests check where three bottom bars draw their markers and how they handle taps: an
 * indicator bar, a bubble bar and FluidBottomNavigation. showBar fills a bar's menu. host attaches
 * the bar to a fresh activity, sizes it at 900 by 200 and drains the main looper, so item
 * positions exist before any assertion. materialContext gives the two custom bars a Material
 * Components theme to be built under. Each test selects or taps items, lets the looper run, then
 * compares the marker rectangle with the chosen item's bounds.
 */
package com.torlarel.app.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlarel.bubbleactivebottomnavigation.FluidBottomNavigation;

import app.bottomnav.BottomNavItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeBottomBarTest {

    /**
     * The generic return keeps the concrete subclass, so callers can still reach fields such as
     * indicatorRect and bubbleRect. Items go in as Home 101, Stores 102 and Menu 108, all in group
     * 0 with order 0.
     */
    private static <T extends BottomNavigationViewCustom> T showBar(T bar) {
        bar.getMenu().add(0, 101, 0, "Home");
        bar.getMenu().add(0, 102, 0, "Stores");
        bar.getMenu().add(0, 108, 0, "Menu");
        return bar;
    }

    private static Activity host(View bar) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        activity.setContentView(root);
        // Measuring and laying out by hand gives every item a real left and width within the
        // 900-pixel row before the test reads them.
        root.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 900, 200);
        // Runs work the bar posted during layout, so its marker rectangle is placed before the
        // caller asserts on it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ContextThemeWrapper materialContext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light);
    }

    @Test
    public void indicatorSitsUnderTheSelectedItemAtTheBottomEdge() {
        BottomNavigationViewWithIndicator bar = showBar(new BottomNavigationViewWithIndicator(materialContext()));
        host(bar);
        bar.setSelectedItemId(102);
        View item = bar.findItemView(102);
        // The item's horizontal middle. For example, an item at left 300 with width 300 gives 450.
        float center = item.getLeft() + item.getWidth() / 2f;
        assertEquals(center, bar.indicatorRect.centerX(), 0.01f);
        // The bottom equals the bar height, so the indicator touches the bottom edge. Its width
        // must be the height times indicatorWidthRatio.
        assertEquals(bar.getHeight(), bar.indicatorRect.bottom, 0.01f);
        assertEquals(bar.indicatorHeight, bar.indicatorRect.height(), 0.01f);
        assertEquals(bar.indicatorHeight * bar.indicatorWidthRatio, bar.indicatorRect.width(), 0.01f);
    }

    @Test
    public void tappedItemMovesTheBubbleOnlyWhenTheScreenAcceptsIt() {
        BottomNavigationBubbleAbove bar = showBar(new BottomNavigationBubbleAbove(materialContext()));
        // The listener returns false only for Menu (108), so that selection is refused while Home
        // and Stores are accepted.
        bar.setOnItemSelectedListener(item -> item.getItemId() != 108);
        host(bar);
        bar.setSelectedItemId(101);
        float homeCenter = bar.bubbleRect.centerX();
        bar.findItemView(108).performClick();
        // One second of looper time lets any bubble movement finish before its centre is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(homeCenter, bar.bubbleRect.centerX(), 0.01f);
        bar.findItemView(102).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View stores = bar.findItemView(102);
        assertEquals(stores.getLeft() + stores.getWidth() / 2f, bar.bubbleRect.centerX(), 0.01f);
        assertEquals(bar.bubbleSize, bar.bubbleRect.height(), 0.01f);
        // The bubble keeps its full size and does not rise above the bar's top edge.
        assertTrue(bar.bubbleRect.top >= 0);
    }

    @Test
    public void fluidBarIgnoresASecondTapWithinTheInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FluidBottomNavigation bar = new FluidBottomNavigation(activity);
        List<Integer> selected = new ArrayList<>();
        bar.setOnTabSelectedListener(selected::add);
        bar.setItems(Arrays.asList(new BottomNavItem(101, "Home", null), new BottomNavItem(102, "Stores", null),
                new BottomNavItem(108, "Menu", null)));
        host(bar);
        // Moving lastClickTime 1000 ms back puts the first tap outside the interval. The Menu tap
        // right after it is then ignored.
        bar.lastClickTime = android.os.SystemClock.uptimeMillis() - 1000;
        bar.findViewById(102).performClick();
        bar.findViewById(108).performClick();
        // The listener receives positions, not ids: Stores is position 1 and Menu is position 2.
        assertEquals(Arrays.asList(1), selected);
        // After 300 ms of looper time, the same Menu tap is accepted.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        bar.findViewById(108).performClick();
        assertEquals(Arrays.asList(1, 2), selected);
        assertEquals(2, bar.selectedPosition);
    }
}
