/*
 * Holds one shared timeout of three minutes, 180000 milliseconds, computed once when the class
 * loads.
 */
package app.runner;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutConstants {
    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(3);
}
