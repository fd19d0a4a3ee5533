/*
 * Contract for anything that can hand out the session DataController.
 */
package sessions;

public interface SessionDataControllerHolder {
    DataController getSessionDataController();
}
