package app.messaging;

/** Whether the chats are being synced right now. */
public final class ChatSyncState {
    private volatile boolean syncing;

    public boolean isSyncing() {
        return syncing;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }
}
