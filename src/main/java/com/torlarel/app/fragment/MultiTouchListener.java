/*
 * One touch listener whose behavior is chosen by the action code, with the target cast to the type
 * that code expects: 0 a DealsFeedFragment, 1 a CarouselViewHolder, 2 a WebViewHolder, any other
 * code a TouchTracker. Every branch returns false, so no event is consumed here.
 */
package com.torlarel.app.fragment;

import android.view.MotionEvent;
import android.view.View;

import app.discounts.feed.CarouselViewHolder;
import app.discounts.feed.WebViewHolder;
import touch.TouchTracker;

public final class MultiTouchListener implements View.OnTouchListener {
    public final int action;
    public final Object target;

    public MultiTouchListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (action) {
            case 0:
                // Turns pull-to-refresh off while touching the feed and back on at ACTION_UP (1) or ACTION_CANCEL (3);
                // it always returns false so the touch still reaches the view.
                DealsFeedFragment dealsFeedFragment = (DealsFeedFragment) target;
                dealsFeedFragment.refreshLayout.setEnabled(false);
                if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
                    return false;
                }
                dealsFeedFragment.refreshLayout.setEnabled(true);
                return false;
            case 1:
                // Lets the parent intercept touch events again.
                CarouselViewHolder carouselViewHolder = (CarouselViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carouselViewHolder, "this$0");
                carouselViewHolder.itemView.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            case 2:
                // Stops the parent from intercepting this gesture so the web content keeps the
                // touch.
                WebViewHolder webViewHolder = (WebViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewHolder, "this$0");
                webViewHolder.itemView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            default:
                TouchTracker touchTracker = (TouchTracker) target;
                // Only ACTION_UP (1) is handled; every other action passes through untouched.
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                // Reset the flag when this release is not within 300 ms of the previous one
                long currentTimeMillis = System.currentTimeMillis() - touchTracker.lastEventTime;
                if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                    touchTracker.isPressed = false;
                }
                // handleTap runs after the possible reset, so it sees isPressed true only on a
                // release within 300 ms of the last one; releases at 1000 and 1200 ms keep it
                // true, at 1000 and 1400 ms clear it first. A negative gap, from the clock moving
                // back, also resets.
                touchTracker.handleTap();
                touchTracker.isPressed = true;
                touchTracker.lastEventTime = System.currentTimeMillis();
                return false;
        }
    }
}
