/*
 * Single-method callback that DialogButtonListener calls after the confirm dialog is dismissed.
 */
package com.torlarel.app.fragment;

public interface ActionCallback {
    void onConfirm();
}
