package com.instabug.featuresrequest.ui;

import app.core.HostActivity;
import app.dialog.ThemedDialog;

/** The SDK's feature-requests screen; F0 is its progress dialog while a request is sent. */
public class FeaturesRequestActivity extends HostActivity {
    public ThemedDialog F0;
}
