package com.torlarel.app.fragment;

import android.view.View;
import android.webkit.WebView;

import host.HostActivity;

public final class NavClickRouter implements View.OnClickListener {
    public final int kind;
    public final RTWebViewFragment fragment;

    public NavClickRouter(RTWebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                RTWebViewFragment fragment = this.fragment;
                HostActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 1: {
                RTWebViewFragment fragment = this.fragment;
                if (((WebView) fragment.getBinding().switchView).canGoForward()) {
                    ((WebView) fragment.getBinding().switchView).goForward();
                }
                return;
            }
            default: {
                RTWebViewFragment fragment = this.fragment;
                if (((WebView) fragment.getBinding().switchView).canGoBack()) {
                    ((WebView) fragment.getBinding().switchView).goBack();
                }
                return;
            }
        }
    }
}
