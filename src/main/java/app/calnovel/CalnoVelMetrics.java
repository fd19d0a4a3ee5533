/*
 * Shares the three metric key names as one constant string array.
 */
package app.calnovel;

public abstract class CalnoVelMetrics {
    public static final String[] METRIC_NAMES = {"lcp_mus", "cls", "fid_mus"};
}
