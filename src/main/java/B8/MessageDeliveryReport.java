/*
 * Turns the thirteen fields of one message delivery report into a single MessagingClientEvent,
 * built once when the report is constructed and kept in a final field.
 */
package B8;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

/**
 * A message delivery report, built as Firebase's MessagingClientEvent.
 */
public final class MessageDeliveryReport {
    public final MessagingClientEvent event;

    public MessageDeliveryReport(long projectNumber, String messageId, String instanceId, MessagingClientEvent.MessageType messageType, MessagingClientEvent.SDKPlatform platform, String packageName,
               String collapseKey, int priority, int ttl, String topic, MessagingClientEvent.Event eventType, String analyticsLabel, String composerLabel) {
        // Each constructor argument goes, in parameter order, to the builder setter of the same
        // meaning; nothing is checked or defaulted here, so null strings or zero numbers reach the
        // builder as given.
        this.event = MessagingClientEvent.newBuilder()
                .setProjectNumber(projectNumber)
                .setMessageId(messageId)
                .setInstanceId(instanceId)
                .setMessageType(messageType)
                .setSdkPlatform(platform)
                .setPackageName(packageName)
                .setCollapseKey(collapseKey)
                .setPriority(priority)
                .setTtl(ttl)
                .setTopic(topic)
                .setEvent(eventType)
                .setAnalyticsLabel(analyticsLabel)
                .setComposerLabel(composerLabel)
                .build();
    }
}
