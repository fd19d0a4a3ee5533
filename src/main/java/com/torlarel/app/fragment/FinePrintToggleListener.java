package com.torlarel.app.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.TransitionManager;

/**
 * Expands or collapses the fine print of the offer details screen; kind 0 is a tap on the fine
 * print itself, kind 1 a tap on the expand label (same toggle). Expanded shows the whole text;
 * collapsing restores the line limit and lets FinePrintEllipsizer cut it to "... more" again.
 * The change is animated within the section's container.
 */
public final class FinePrintToggleListener implements View.OnClickListener {
    public final DiscountDetailsFragment fragment;
    public final TextView expandLabel;
    public final ViewGroup container;
    public final int kind;

    public FinePrintToggleListener(DiscountDetailsFragment fragment, TextView expandLabel, ViewGroup container, int kind) {
        this.fragment = fragment;
        this.expandLabel = expandLabel;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TextView finePrint = fragment.finePrintView;
        String text = fragment.discount.getFinePrintText();
        if (finePrint == null || text == null || text.isEmpty()) {
            return;
        }
        if (container != null) {
            TransitionManager.beginDelayedTransition(container);
        }
        // While expanded, the tag holds the collapsed line limit to go back to.
        Object collapsedLines = finePrint.getTag();
        if (collapsedLines == null) {
            finePrint.setTag(finePrint.getMaxLines());
            finePrint.setMaxLines(Integer.MAX_VALUE);
            finePrint.setEllipsize(null);
            finePrint.setText(text);
        } else {
            finePrint.setTag(null);
            finePrint.setMaxLines((Integer) collapsedLines);
            finePrint.setEllipsize(TextUtils.TruncateAt.END);
            finePrint.setText(text);
            finePrint.post(new FinePrintEllipsizer(fragment, 0));
        }
    }
}
