package com.torlarel.app.fragment;

import android.app.Dialog;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that logs the loyalty card out behind a progress dialog
 * (DismissDialogCoroutineKt.dismissDialog), as the block launched by the card's sign-out confirm.
 */
public final class DismissDialogCoroutine implements Function2<Object, Continuation<Object>, Object> {
    private final LoyaltyCardFragment fragment;
    private final Dialog dialog;

    public DismissDialogCoroutine(LoyaltyCardFragment fragment, Dialog dialog, Continuation<?> completion) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return DismissDialogCoroutineKt.dismissDialog(fragment, dialog, (Continuation) continuation);
    }
}
