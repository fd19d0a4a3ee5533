package B8;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

/**
 * The platform a delivery report comes from (shrunk name).
 */
public enum c_2 {
    UNKNOWN_OS(MessagingClientEvent.SDKPlatform.UNKNOWN_OS),
    ANDROID(MessagingClientEvent.SDKPlatform.ANDROID),
    IOS(MessagingClientEvent.SDKPlatform.IOS),
    WEB(MessagingClientEvent.SDKPlatform.WEB);

    public final MessagingClientEvent.SDKPlatform platform;

    c_2(MessagingClientEvent.SDKPlatform platform) {
        this.platform = platform;
    }
}
