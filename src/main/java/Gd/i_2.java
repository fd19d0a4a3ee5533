package Gd;

import android.content.Context;

import app.wrapper.AppContextProvider;

/**
 * The SDK's main object (shrunk name): h() is the instance once the SDK is built (null before),
 * b its delegate; v() the application context (null before there is one).
 */
public final class i_2 {
    private static volatile i_2 instance;

    public final Object b;

    public i_2(Object delegate) {
        this.b = delegate;
    }

    public static i_2 h() {
        return instance;
    }

    public static synchronized void set(i_2 built) {
        instance = built;
    }

    public static Context v() {
        return AppContextProvider.getApplicationContext();
    }
}
