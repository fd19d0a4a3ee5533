package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The one-line field for a PIN or one-time code: a tap always puts the cursor after the last
 * digit, then passes the click on to the listener the screen set (kept in clickListener).
 */
public class PinEntryEditText extends AppCompatEditText {
    public View.OnClickListener clickListener;

    public PinEntryEditText(Context context) {
        super(context);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setCursorVisible(false);
        super.setOnClickListener(view -> {
            setSelection(getText() == null ? 0 : getText().length());
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The cursor stays at the end, so digits are only ever added or removed there.
        int end = getText() == null ? 0 : getText().length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
