/*
 * Callback that receives an event key string together with its session.
 */
package networklog;

import session.Session;

public interface KeyedEventConsumer {

    void accept(String eventKey, Session session);
}
