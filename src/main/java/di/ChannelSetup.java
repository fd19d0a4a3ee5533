package di;

/**
 * The notification channel part RTFcmListenerService names before it builds a notification on the
 * "general" channel (the application creates that channel at start).
 */
public final class ChannelSetup {

    public static final ChannelSetup instance = new ChannelSetup();

    private ChannelSetup() {
    }
}
