package com.torlarel.app.customView.horizontalSlider;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.R;

/**
 * The feed's horizontal slider: a frame around one horizontally scrolled RecyclerView (id
 * slider_recycler). Also holds the dp-to-pixel conversion the screens use for margins and padding.
 */
public class HorizontalSliderItem extends FrameLayout {
    public RecyclerView recyclerView;
    /** The same list as recyclerView, under the name the scroll-back task uses. */
    public RecyclerView slider;

    public HorizontalSliderItem(Context context) {
        super(context);
    }

    public HorizontalSliderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.recyclerView = (RecyclerView) findViewById(R.id.slider_recycler);
        this.slider = this.recyclerView;
    }

    /**
     * Brings the item at position to the slider's centre (the deals pager's page changes call this;
     * the slider's layout manager reports the centred item back).
     */
    public void setIndex(int position) {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /** Converts density-independent pixels to whole pixels for this context's display. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
