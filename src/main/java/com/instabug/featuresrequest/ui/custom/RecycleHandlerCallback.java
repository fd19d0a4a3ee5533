package com.instabug.featuresrequest.ui.custom;

import android.os.Handler;
import android.os.Message;

import recycling.Recyclable;

/**
 * Handler callback chosen by kind. Kind 1: the main-thread recycler's
 * handler (app.camera3.StateHolder kind 9): message 1 carries a Recyclable that is recycled here,
 * outside of the call that released it.
 */
public final class RecycleHandlerCallback implements Handler.Callback {
    public final int kind;

    public RecycleHandlerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (kind == 1 && message.what == 1) {
            ((Recyclable) message.obj).recycle();
            return true;
        }
        return false;
    }
}
