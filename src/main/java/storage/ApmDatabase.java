package storage;

/**
 * The database holder the early-crash handler's configuration keeps (crash.config.CrashConfigHolder);
 * its members are added by the code that reads them.
 */
public class ApmDatabase {
}
