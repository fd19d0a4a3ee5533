/*
 * Serves two roles with one type: a lazily created process-wide holder of the "instabug"
 * preferences, and a request callback that relays a response or error to a wrapped callback. The
 * two constructors fill separate fields, so the holder has no callback and a relay has no
 * preferences.
 */
package sdk;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.RequestCallbacks;
import app.wrapper.AppContextProvider;

/**
 * The SDK's shared preferences holder (getInstance().preferences: the "instabug" file); built with
 * (callback, kind, context) it is a request callback: kind 2 hands a bug upload's answer to the
 * bug's callback (a RequestCallbacks).
 */
public final class SharedComponent implements RequestCallbacks {
    private static SharedComponent instance;
    public final Object preferences;
    public final Object callback;
    public final int kind;
    public final Object context;

    private SharedComponent(SharedPreferences preferences) {
        this.preferences = preferences;
        this.callback = null;
        this.kind = -1;
        this.context = null;
    }

    public SharedComponent(Object callback, int kind, Object context) {
        this.preferences = null;
        this.callback = callback;
        this.kind = kind;
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. If no context exists
     * yet, the instance is cached with null preferences and returned by every later call.
     */
    public static synchronized SharedComponent getInstance() {
        if (instance == null) {
            Context context = AppContextProvider.getContext();
            instance = new SharedComponent(context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE));
        }
        return instance;
    }

    @Override
    public void onResponse(Object response) {
        // Relays only when the wrapped callback is a RequestCallbacks; any other or null callback
        // makes the call do nothing.
        if (callback instanceof RequestCallbacks) {
            ((RequestCallbacks) callback).onResponse(response);
        }
    }

    @Override
    public void onError(Object error) {
        if (callback instanceof RequestCallbacks) {
            ((RequestCallbacks) callback).onError(error);
        }
    }
}
