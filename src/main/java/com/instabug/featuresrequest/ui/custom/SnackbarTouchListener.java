/*
 * With kind 0, lifting the finger dismisses the target Snackbar through its callback with event 1
 * and consumes the touch. Any other kind or action returns false, so the view handles the touch as
 * usual.
 */
package com.instabug.featuresrequest.ui.custom;

import android.view.MotionEvent;
import android.view.View;

/** Touch listener of the snackbar; kind 0: a tap dismisses it. */
public final class SnackbarTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public SnackbarTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 0 && event.getAction() == MotionEvent.ACTION_UP) {
            ((Snackbar) target).d.dismiss(1);
            return true;
        }
        return false;
    }
}
