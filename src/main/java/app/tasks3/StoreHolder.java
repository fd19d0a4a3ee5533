/*
 * Shares one SafeLazy over ContextStoreFactory: a PrefsStore, or null without context.
 */
package app.tasks3;

import app.util.LazyFactory;

import instabug.util.SafeLazy;

public final class StoreHolder {
	public static final SafeLazy contextStore = LazyFactory.create(ContextStoreFactory.INSTANCE);
}
