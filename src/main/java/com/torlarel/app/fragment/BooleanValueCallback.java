/*
 * ValueCallback that casts each value it receives to Boolean, so a non-Boolean value throws
 * ClassCastException.
 */
package com.torlarel.app.fragment;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        Boolean result = (Boolean) value;
    }
}
