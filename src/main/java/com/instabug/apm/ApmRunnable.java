package com.instabug.apm;

import androidx.fragment.app.Fragment;

import app.ui.BaseActivity;

/**
 * Delayed SDK screen steps, by kind. Kind 13 (runnables.MultiTaskRunnable kind 21, 3 s after a
 * survey's thank-you screen showed; first the host activity, second the thanks fragment): the
 * thanks fragment is removed if it is still there and the host screen closes.
 */
public final class ApmRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ApmRunnable(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind != 13) {
            return;
        }
        BaseActivity host = (BaseActivity) first;
        Fragment thanks = (Fragment) second;
        if (host.isFinishing()) {
            return;
        }
        if (thanks.isAdded() && !host.getSupportFragmentManager().isStateSaved()) {
            host.getSupportFragmentManager().beginTransaction().remove(thanks).commitAllowingStateLoss();
        }
        host.finish();
    }
}
