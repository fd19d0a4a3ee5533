package B8;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

/**
 * A messaging delivery event kind (shrunk name).
 */
public enum a_2 {
    UNKNOWN_EVENT(MessagingClientEvent.Event.UNKNOWN_EVENT),
    MESSAGE_DELIVERED(MessagingClientEvent.Event.MESSAGE_DELIVERED),
    MESSAGE_OPEN(MessagingClientEvent.Event.MESSAGE_OPEN);

    public final MessagingClientEvent.Event event;

    a_2(MessagingClientEvent.Event event) {
        this.event = event;
    }
}
