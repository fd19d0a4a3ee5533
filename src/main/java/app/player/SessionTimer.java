package app.player;

/** A message for a player component: its target handler, type and payload; delivered once. */
public final class SessionTimer {
    public final MessageHandler handler;
    public final int messageType;
    public final Object messagePayload;
    private boolean delivered;

    public SessionTimer(MessageHandler handler, int messageType, Object messagePayload) {
        this.handler = handler;
        this.messageType = messageType;
        this.messagePayload = messagePayload;
    }

    public synchronized void markDelivered(boolean value) {
        delivered = value;
        notifyAll();
    }

    public synchronized boolean isDelivered() {
        return delivered;
    }
}
