/*
 * Makes UriLoader subscribers, default or wired to given next and error callbacks.
 */
package subscribers;

import loaders.UriLoader;

/**
 * Makes subscribers from callbacks.
 */
public interface SubscriberFactory {
    UriLoader createDefault();

    UriLoader create(NextConsumer next, ErrorConsumer error);
}
