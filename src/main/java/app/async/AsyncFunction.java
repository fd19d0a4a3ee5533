/*
 * Maps an input value to a CallbackFuture that produces the asynchronous result.
 */
package app.async;

import app.concurrent.CallbackFuture;

public interface AsyncFunction {
    CallbackFuture apply(Object obj);
}
