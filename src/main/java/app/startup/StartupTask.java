package app.startup;

/**
 * Work to run once the SDK's start-up completed.
 */
public interface StartupTask extends Runnable {
}
