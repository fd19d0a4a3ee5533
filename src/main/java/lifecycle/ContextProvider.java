/*
 * Hands out one shared instance whose getContext reads AppContextProvider on each call, so it
 * keeps no context itself.
 */
package lifecycle;

import android.content.Context;

import app.wrapper.AppContextProvider;

/** The SDK's shared application context. */
public final class ContextProvider {
    public static final ContextProvider shared = new ContextProvider();

    private ContextProvider() {
    }

    public Context getContext() {
        return AppContextProvider.getContext();
    }
}
