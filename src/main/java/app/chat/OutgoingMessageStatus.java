/*
 * Enumerates five outgoing message status values, including NOT_AVAILABLE.
 */
package app.chat;

public enum OutgoingMessageStatus {
    WAITING_ATTACHMENT_MESSAGE,
    READY_TO_BE_SENT,
    LOGS_READY_TO_BE_UPLOADED, 
    SENT,
    NOT_AVAILABLE 
}
