package app.player;

/** Handles a message delivered to a player component (type + payload). */
public interface MessageHandler {
    void deliver(int messageType, Object payload) throws PlaybackFailure;
}
