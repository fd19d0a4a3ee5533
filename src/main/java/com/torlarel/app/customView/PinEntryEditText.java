package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.clicks.ClickHandler;

/**
 * The OTP pin field. Taps go to ClickHandler kind 20, which moves the cursor to the end of the
 * entered digits and then passes the tap to the listener the screen set (clickListener).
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
        super.setOnClickListener(new ClickHandler(20, this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
