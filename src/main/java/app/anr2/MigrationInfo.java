/*
 * Exposes a start time and a boxed, possibly null, info timestamp.
 */
package app.anr2;

public interface MigrationInfo {
    Long getInfoTimeStamp();

    long getStartTime();
}
