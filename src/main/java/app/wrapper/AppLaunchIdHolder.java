package app.wrapper;

import java.util.UUID;

import app.functions.NullaryFunction;
import instabug.util.SafeLazy;

/**
 * The id of this launch of the application: a random UUID made on first use and kept for the life
 * of the process (appLaunchId; defaultValue is the same lazy value).
 */
public final class AppLaunchIdHolder {
    public static final SafeLazy appLaunchId = new SafeLazy(new NullaryFunction() {
        @Override
        public Object invoke() {
            return UUID.randomUUID().toString();
        }
    });
    public static final SafeLazy defaultValue = appLaunchId;

    private AppLaunchIdHolder() {
    }
}
