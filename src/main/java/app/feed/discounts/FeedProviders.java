/*
 * Holds a singleton and a SafeLazy built by LazyFactory.lazy from SharedValueProvider.INSTANCE.
 */
package app.feed.discounts;

import instabug.util.SafeLazy;
import app.util.LazyFactory;

public final class FeedProviders {
    public static final FeedProviders INSTANCE = new FeedProviders();
    public static final SafeLazy lazyProvider = LazyFactory.lazy(SharedValueProvider.INSTANCE);
}
