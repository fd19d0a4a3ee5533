package app.util;

import app.actions.ItemCallback;

/**
 * The app's do-nothing callbacks, by kind: 6 is the car wash codes page's email callback (codes are
 * not sent by email), 7 the receipt pages' page callback. The owner of ReceiptPageFragment adds
 * the interface of its callback field here. Kind 1 answers the loyalty account reset request
 * (CardDialogClickListener), whose result is not shown.
 */
public final class CallbackStub implements ItemCallback, app.list2.LoadCallback, retrofit2.Callback {
    public final int kind;

    public CallbackStub(int kind) {
        this.kind = kind;
    }

    /** Kind 6: nothing is emailed for a code. */
    @Override
    public void showEmailDialog(Object item) {
    }

    /** Kind 7: the receipt pages' load callback; nothing follows a finished load. */
    @Override
    public void onLoaded() {
    }

    /** Kind 1: the reset request's answer is not used. */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
    }
}
