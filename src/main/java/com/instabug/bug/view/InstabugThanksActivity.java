package com.instabug.bug.view;

import android.app.Activity;

/** Thank-you screen after a bug report is sent; F0 is how long it stays (ms). */
public class InstabugThanksActivity extends Activity {
    public static int F0 = 3000;
}
