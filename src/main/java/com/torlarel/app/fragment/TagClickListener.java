/*
 * Toggles the fine print of a discount details screen between a two-line collapsed view and a
 * full, scrollable one; action 0 expands and any other code collapses. Expanding restores the
 * whole text and shows the toggle view; collapsing hides it and posts a FinePrintEllipsizer with
 * code 1, which truncates the text with a more suffix once layout has run. Both paths start a
 * delayed transition on the scroll container so the size change animates.
 */
package com.torlarel.app.fragment;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;

public final class TagClickListener implements View.OnClickListener {
    public final int action;
    public final DiscountDetailsFragment fragment;
    public final AppCompatTextView toggleView;
    public final ViewGroup scrollContainer;

    public TagClickListener(DiscountDetailsFragment discountDetailsFragment, AppCompatTextView appCompatTextView, ViewGroup viewGroup, int i) {
        this.action = i;
        this.fragment = discountDetailsFragment;
        this.toggleView = appCompatTextView;
        this.scrollContainer = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Expand the collapsed fine print
                DiscountDetailsFragment discountDetailsFragment = this.fragment;
                // Expands only from the collapsed state, with more than one line laid out and max
                // lines still 2, so a repeated click does nothing.
                if (discountDetailsFragment.finePrintView.getLineCount() > 1 && discountDetailsFragment.finePrintView.getMaxLines() == 2) {
                    discountDetailsFragment.finePrintView.setMaxLines(Integer.MAX_VALUE);
                    // The whole text is set again because the collapsed view may hold a truncated
                    // copy ending in "... more".
                    discountDetailsFragment.finePrintView.setText(discountDetailsFragment.discount.getFinePrintText());
                    this.toggleView.setVisibility(View.VISIBLE);
                    discountDetailsFragment.finePrintView.setBackgroundResource(2131230862);
                    // Side padding is 16 dp each and the bottom padding 60 dp, all converted to
                    // pixels for this context.
                    discountDetailsFragment.finePrintView.setPadding(HorizontalSliderItem.dpToPx(discountDetailsFragment.getContext(), 16), 0, HorizontalSliderItem.dpToPx(discountDetailsFragment.getContext(), 16), HorizontalSliderItem.dpToPx(discountDetailsFragment.getContext(), 60));
                    // Lets the expanded text scroll inside its own view.
                    discountDetailsFragment.finePrintView.setMovementMethod(new ScrollingMovementMethod());
                    android.transition.TransitionManager.beginDelayedTransition(this.scrollContainer, null);
                    return;
                }
                return;
            default:
                // Collapse the fine print back to two lines
                DiscountDetailsFragment discountDetailsFragment2 = this.fragment;
                // Removing the movement method can leave the view non-clickable, so clickable is
                // set back to true after it.
                discountDetailsFragment2.finePrintView.setMovementMethod(null);
                discountDetailsFragment2.finePrintView.setClickable(true);
                discountDetailsFragment2.finePrintView.setMaxLines(2);
                discountDetailsFragment2.finePrintView.setBackgroundResource(2131231395);
                TextView textView = discountDetailsFragment2.finePrintView;
                Context context = discountDetailsFragment2.getContext();
                Integer num = 16;
                // Bottom padding returns to 16 dp, the same as the sides.
                textView.setPadding(HorizontalSliderItem.dpToPx(context, num), 0, HorizontalSliderItem.dpToPx(discountDetailsFragment2.getContext(), num), HorizontalSliderItem.dpToPx(discountDetailsFragment2.getContext(), num));
                this.toggleView.setVisibility(View.GONE);
                // Posted so it runs after the two-line layout; it reuses the visible-character
                // count left in pendingMode by an earlier code-0 pass.
                discountDetailsFragment2.finePrintView.post(new FinePrintEllipsizer(discountDetailsFragment2, 1));
                android.transition.TransitionManager.beginDelayedTransition(this.scrollContainer, null);
                return;
        }
    }
}
