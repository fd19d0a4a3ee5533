package com.instabug.bug.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.clicks.ClickHandler;

/**
 * Thank-you screen after a bug report is sent (app.clicks.TaskRunner kind 21 starts it for result
 * 3940 from the reporting screen): the app's text for a sent report (Gd.CustomTextKey
 * REPORT_SUCCESSFULLY_SENT) or the SDK's own; a tap, or F0 ms, closes it with RESULT_OK
 * (ClickHandler kind 14).
 */
public class InstabugThanksActivity extends Activity {
    public static int F0 = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object texts = Ag.d_2.a().g;
        String text = texts instanceof X4.TextReplacements ? ((X4.TextReplacements) texts).get(Gd.CustomTextKey.REPORT_SUCCESSFULLY_SENT) : null;
        TextView message = new TextView(this);
        message.setText(text == null || text.trim().isEmpty() ? getString(com.instabug.bug.R.string.instabug_str_report_sent) : text);
        ClickHandler close = new ClickHandler(14, this);
        message.setOnClickListener(close);
        setContentView(message);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) {
                close.onClick(message);
            }
        }, F0);
    }
}
