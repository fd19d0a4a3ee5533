package app.binding;

/**
 * Receives the values a background step produces: a bound item, a built state, or a report whose
 * attachments are ready; onPause when the consumer's host pauses.
 */
public interface BindingCallback {
    void onItemBound(Object item);

    void onStateBuilt(Object state);

    void markAttachmentsReady(Object payload);

    void onPause();
}
