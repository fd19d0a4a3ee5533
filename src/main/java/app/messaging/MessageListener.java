/*
 * Callback that takes a list of received messages and returns a list.
 */
package app.messaging;

import java.util.List;

public interface MessageListener {
    List onNewMessagesReceived(List messages);
}
