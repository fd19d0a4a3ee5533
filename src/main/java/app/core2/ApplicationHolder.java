package app.core2;

import android.app.Application;
import android.content.Context;

import app.wrapper.AppContextProvider;

/**
 * The SDK's application, taken from the context the SDK was started with; {@link #instance} stays
 * null when no context was set when this class was first read.
 */
public final class ApplicationHolder {

    public static final ApplicationHolder instance = create(AppContextProvider.getApplicationContext());

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }

    private static ApplicationHolder create(Context context) {
        if (context == null || !(context.getApplicationContext() instanceof Application)) {
            return null;
        }
        return new ApplicationHolder((Application) context.getApplicationContext());
    }
}
