package sdk;

import android.app.Application;
import android.content.Context;

import app.wrapper.AppContextProvider;

/** The host application, when the SDK has a context. */
public final class AppHolder {
    private AppHolder() {
    }

    public static Application getApplication() {
        Context context = AppContextProvider.getContext();
        return context == null ? null : (Application) context.getApplicationContext();
    }
}
