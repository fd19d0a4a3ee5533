/*
 * Handles the web screen's navigation buttons, with the kind fixed at construction picking the
 * action. Kind 0 asks the host activity to go back, 1 moves the WebView forward in its history,
 * and any other value moves it back.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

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
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 1: {
                RTWebViewFragment fragment = this.fragment;
                // canGoForward and canGoBack guard the history moves, so a click with no page to
                // move to does nothing. The WebView is taken from the binding's headerView at
                // click time.
                if (((WebView) fragment.getBinding().headerView).canGoForward()) {
                    ((WebView) fragment.getBinding().headerView).goForward();
                }
                return;
            }
            default: {
                RTWebViewFragment fragment = this.fragment;
                if (((WebView) fragment.getBinding().headerView).canGoBack()) {
                    ((WebView) fragment.getBinding().headerView).goBack();
                }
                return;
            }
        }
    }
}
