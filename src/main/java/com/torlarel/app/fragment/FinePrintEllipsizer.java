package com.torlarel.app.fragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.core.AppRoutes;

/**
 * Runs after layout to shorten the fine print; case 0 measures, then posts case 1, which rewrites
 * the text.
 */
public final class FinePrintEllipsizer implements Runnable {
    public final int action;
    public final DiscountDetailsFragment fragment;

    public FinePrintEllipsizer(DiscountDetailsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Count the characters still visible before the ellipsis on the last line
                DiscountDetailsFragment discountDetailsFragment = fragment;
                // Layout is null before the first measure pass; pendingMode then keeps its earlier
                // value.
                if (discountDetailsFragment.finePrintView.getLayout() != null) {
                    discountDetailsFragment.pendingMode = discountDetailsFragment.finePrintView.getText().length() - discountDetailsFragment.finePrintView.getLayout().getEllipsisCount(discountDetailsFragment.finePrintView.getLayout().getLineCount() - 1);
                }
                // Posted again so the truncation runs on a later frame, after the measure above.
                discountDetailsFragment.finePrintView.post(new FinePrintEllipsizer(discountDetailsFragment, 1));
                return;
            default:
                // Truncate the text and append a colored "more" link
                DiscountDetailsFragment discountDetailsFragment2 = fragment;
                // Truncated only when the text is ellipsized, at least two lines show and 8
                // characters can be removed for "... more"; for example 120 visible characters
                // keeps 112 and then appends the suffix.
                if (discountDetailsFragment2.finePrintView.getLineCount() >= 2 && discountDetailsFragment2.pendingMode >= 8 && discountDetailsFragment2.pendingMode < discountDetailsFragment2.finePrintView.getText().length()) {
                    // Cuts the raw fine print, not the view text, so pendingMode must not exceed
                    // the length of the fine print.
                    String substring = discountDetailsFragment2.discount.getFinePrintText().substring(0, discountDetailsFragment2.pendingMode - 8);
                    String concat = substring.concat("... more");
                    SpannableString spannableString = new SpannableString(concat);
                    int indexOf = concat.indexOf("more");
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; only the word "more" is colored.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(AppRoutes.primaryColor)), indexOf, "more".length() + indexOf, 33);
                    discountDetailsFragment2.finePrintView.setText(spannableString);
                    return;
                }
                return;
        }
    }
}
