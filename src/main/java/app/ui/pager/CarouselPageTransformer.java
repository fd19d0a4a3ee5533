package app.ui.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the feed's barcode carousel: each page is shifted towards the current one
 * by twice the given page margin plus the visible offset, so the neighbouring pages peek in at
 * the sides.
 */
public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public final int offsetPx;
    public final int pageMarginPx;

    public CarouselPageTransformer(int offsetPx, int pageMarginPx) {
        this.offsetPx = offsetPx;
        this.pageMarginPx = pageMarginPx;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = position * -(2 * this.offsetPx + this.pageMarginPx);
        page.setTranslationX(offset);
    }
}
