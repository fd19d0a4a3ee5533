package com.instabug.featuresrequest.ui.custom;

import android.app.Activity;

/** Thank-you screen after a feature request is sent; F0 is how long it stays (ms). */
public class ThanksActivity extends Activity {
    public static int F0 = 3000;
}
