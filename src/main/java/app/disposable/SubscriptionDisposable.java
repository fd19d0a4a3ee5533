/*
 * Unsubscribes one subscriber from an event channel when disposed, by removing it from the
 * channel's subscriber map.
 */
package app.disposable;

import kotlin.jvm.internal.Intrinsics;

import app.diagnostics2.BaseSession;

import app.events.EventChannel;

import app.providers.PrefsFactory;

import attachments.FileAttachment;

import app.logging.CoreErrorLogger;

import j$.util.concurrent.ConcurrentHashMap;

public final class SubscriptionDisposable implements Disposable {

    public final EventChannel owner;
    public final Subscriber subscriber;

    public SubscriptionDisposable(EventChannel owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public final void dispose() {
        // The owner is used through its BaseSession type, which holds the subscribers map.
        BaseSession session = this.owner;
        Subscriber target = this.subscriber;

        // Fails fast if the owner or subscriber is null.
        Intrinsics.checkNotNullParameter(session, "this$0");
        Intrinsics.checkNotNullParameter(target, "$subscriber");
        FileAttachment attachment = PrefsFactory.attachment;

        // Removal errors are logged under IBG-Core, with empty text when the exception has no
        // message, so they do not escape dispose.
        try {
            ((ConcurrentHashMap) session.subscribers).remove(target);
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }

            CoreErrorLogger.logError(message, "IBG-Core", (Throwable) e);
        }
    }
}
