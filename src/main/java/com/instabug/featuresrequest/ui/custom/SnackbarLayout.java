/*
 * Builds the snackbar row in code: a message that takes the spare width and an action sized to its
 * text, padded 12 dp on every side. Snackbar's show waits c milliseconds before hiding it; left at
 * 0, the hide is posted with no delay.
 */
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The feature-request snackbar's view: a message and an action; c is its duration (ms). */
public class SnackbarLayout extends LinearLayout {
    public int c;
    private final TextView messageView;
    private final TextView actionView;

    public SnackbarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts dp to pixels: at density 2.0 this is 24 px, with any fraction dropped by the
        // cast.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setId(com.instabug.featuresrequest.R.id.snackbar_text);
        actionView = new TextView(context);
        actionView.setId(com.instabug.featuresrequest.R.id.snackbar_action);
        // Zero width with weight 1 gives the message whatever the action leaves.
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMessageView() {
        return messageView;
    }

    public TextView getActionView() {
        return actionView;
    }
}
