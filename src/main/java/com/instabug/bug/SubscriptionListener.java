package com.instabug.bug;

/**
 * Base of the shrunk listener h_2: the kind that picks its behaviour and the object it acts on.
 * The car wash review screen (SubscriptionFragment2 / SubscriptionCallback) reads both: kind 2 =
 * a new purchase (target SubscriptionActionHandler), kind 3 = a changed plan (target
 * SubscriptionPackageListener).
 */
public class SubscriptionListener {
    public final int kind;
    public final Object target;

    public SubscriptionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
