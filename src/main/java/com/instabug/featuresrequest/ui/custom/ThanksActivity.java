package com.instabug.featuresrequest.ui.custom;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.torlarel.app.R;

/**
 * Thank-you screen after a feature request is sent; F0 is how long it stays (ms), then it closes
 * (tasks.DispatchRunnable kind 20).
 */
public class ThanksActivity extends Activity {
    public static int F0 = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.feature_requests_new_toast_message);
        setContentView(message);
        new Handler(Looper.getMainLooper()).postDelayed(new tasks.DispatchRunnable(20, this), F0);
    }
}
