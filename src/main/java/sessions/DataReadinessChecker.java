/*
 * Contract that takes a list of sessions and returns a Map about their data readiness.
 */
package sessions;

import java.util.List;
import java.util.Map;

public interface DataReadinessChecker {
    Map isDataReady(List sessions);
}
