/*
 * Adapts a UnaryFunction to a LiveData Observer. Each change is passed to the delegate, and
 * equality and hashing follow the delegate, so two wrappers around the same delegate count as the
 * same observer. Kind selects the cast: FuturesHelper for kind 1 and ActionHandler for any other
 * kind, so kind 0 and the default behave alike.
 */
package events;

import app.bridge.ActionHandler;

import runtime.DelegateHolder;

import handlers.FuturesHelper;

import androidx.lifecycle.Observer;

import app.functions.UnaryFunction;

import core.ListenableFuture;

public final class ObserverWrapper implements Observer, DelegateHolder {

    public final int kind;
    /**
     * Must be a FuturesHelper when kind is 1 and an ActionHandler for any other kind; otherwise
     * every method throws ClassCastException.
     */
    public final UnaryFunction delegate;

    public ObserverWrapper(int i, UnaryFunction unaryFunction) {
        this.kind = i;
        this.delegate = unaryFunction;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((ActionHandler) this.delegate).invoke(obj);
                return;
            case 1:
                ((FuturesHelper) this.delegate).invoke(obj);
                return;
            default:
                ((ActionHandler) this.delegate).invoke(obj);
                return;
        }
    }

    @Override // runtime.DelegateHolder
    public final ListenableFuture getSource() {
        switch (this.kind) {
            case 0:
                return (ActionHandler) this.delegate;
            case 1:
                return (FuturesHelper) this.delegate;
            default:
                return (ActionHandler) this.delegate;
        }
    }

    /**
     * Matches any Observer that is also a DelegateHolder whose source equals this delegate,
     * whatever that object's class or kind.
     */
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof DelegateHolder)) {
                    return ((ActionHandler) this.delegate).equals(((DelegateHolder) obj).getSource());
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof DelegateHolder)) {
                    return ((FuturesHelper) this.delegate).equals(((DelegateHolder) obj).getSource());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof DelegateHolder)) {
                    return ((ActionHandler) this.delegate).equals(((DelegateHolder) obj).getSource());
                }
                return false;
        }
    }

    /**
     * Uses the delegate's hash so that it agrees with equals, which also compares delegates.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((ActionHandler) this.delegate).hashCode();
            case 1:
                return ((FuturesHelper) this.delegate).hashCode();
            default:
                return ((ActionHandler) this.delegate).hashCode();
        }
    }
}
