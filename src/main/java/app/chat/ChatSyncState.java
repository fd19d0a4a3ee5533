/*
 * Enumerates six named sync states that carry no data or behavior.
 */
package app.chat;

public enum ChatSyncState {
    STAY_OFFLINE,
    READY_TO_BE_SENT,
    SENT,
    READY_TO_BE_SYNCED,
    SYNCED,
    NOT_AVAILABLE
}
