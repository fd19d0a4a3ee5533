/*
 * Contract for one filtering step over a list of session pairs.
 */
package app.sync2;

import java.util.List;

public interface SyncRequest {
    List filter(List sessions);
}
