package B8;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

/**
 * A message's type for the delivery report (shrunk name).
 */
public enum b_2 {
    UNKNOWN(MessagingClientEvent.MessageType.UNKNOWN),
    DATA_MESSAGE(MessagingClientEvent.MessageType.DATA_MESSAGE),
    TOPIC(MessagingClientEvent.MessageType.TOPIC),
    DISPLAY_NOTIFICATION(MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION);

    public final MessagingClientEvent.MessageType type;

    b_2(MessagingClientEvent.MessageType type) {
        this.type = type;
    }
}
