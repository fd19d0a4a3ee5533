/*
 * Holds one shared, stateless instance, exposed through a static field.
 */
package app.crash;

public final class CrashDefaults {
    public static final CrashDefaults INSTANCE = new CrashDefaults();
}
