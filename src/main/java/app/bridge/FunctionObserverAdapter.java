/*
 * Wraps a one-argument function as a LiveData Observer, so each value passed to onChanged goes
 * straight to that function. It also hands the function out through FunctionAdapter, so equality
 * and hashing depend only on the wrapped function. kind only picks a switch branch, and every
 * branch does the same thing.
 */
package app.bridge;

import androidx.lifecycle.Observer;

import kotlin.Function;
import app.functions.UnaryFunction;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserverAdapter
        implements Observer, FunctionAdapter {

    /**
     * Only selects a switch branch in each method; all branches act alike, so any value, including
     * ones outside 0 to 4, behaves the same.
     */
    public final int kind;
    /**
     * The wrapped function; it receives every changed value and is also the sole basis of equals
     * and hashCode.
     */
    public final UnaryFunction delegate;

    @Override
    public final Function getFunctionDelegate() {
        // Every case, including default, returns the same delegate.
        switch (kind) {
            case 0:
                return delegate;
            case 1:
                return delegate;
            case 2:
                return delegate;
            case 3:
                return delegate;
            case 4:
                return delegate;
            default:
                return delegate;
        }
    }

    @Override
    public final void onChanged(Object p0) {
        // The value is forwarded as it is and the function's result is discarded, whatever kind
        // holds.
        switch (kind) {
            case 0:
                {
                    delegate.invoke(p0);
                    return;
                }
            case 1:
                {
                    delegate.invoke(p0);
                    return;
                }
            case 2:
                {
                    delegate.invoke(p0);
                    return;
                }
            case 3:
                {
                    delegate.invoke(p0);
                    return;
                }
            case 4:
                {
                    delegate.invoke(p0);
                    return;
                }
            default:
                {
                    delegate.invoke(p0);
                    return;
                }
        }
    }

    @Override
    public final boolean equals(Object p0) {
        // Any object that is both an Observer and a FunctionAdapter can match, not just this
        // class, and kind is never compared. Two adapters with different kinds but equal functions
        // are therefore equal; null fails both instanceof tests and gives false.
        switch (kind) {
            case 0:
                return p0 instanceof Observer
                        && p0 instanceof FunctionAdapter
                        ? delegate.equals(((FunctionAdapter) p0).getFunctionDelegate())
                        : false;
            case 1:
                return p0 instanceof Observer
                        && p0 instanceof FunctionAdapter
                        ? delegate.equals(((FunctionAdapter) p0).getFunctionDelegate())
                        : false;
            case 2:
                return p0 instanceof Observer
                        && p0 instanceof FunctionAdapter
                        ? delegate.equals(((FunctionAdapter) p0).getFunctionDelegate())
                        : false;
            case 3:
                return p0 instanceof Observer
                        && p0 instanceof FunctionAdapter
                        ? delegate.equals(((FunctionAdapter) p0).getFunctionDelegate())
                        : false;
            case 4:
                return p0 instanceof Observer
                        && p0 instanceof FunctionAdapter
                        ? delegate.equals(((FunctionAdapter) p0).getFunctionDelegate())
                        : false;
            default:
                return p0 instanceof Observer
                        && p0 instanceof FunctionAdapter
                        ? delegate.equals(((FunctionAdapter) p0).getFunctionDelegate())
                        : false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same delegate that equals compares, so equal adapters always share a hash code.
        switch (kind) {
            case 0:
                return delegate.hashCode();
            case 1:
                return delegate.hashCode();
            case 2:
                return delegate.hashCode();
            case 3:
                return delegate.hashCode();
            case 4:
                return delegate.hashCode();
            default:
                return delegate.hashCode();
        }
    }

    public FunctionObserverAdapter(int kind, UnaryFunction function) {
        this.kind = kind;
        this.delegate = function;
    }
}
