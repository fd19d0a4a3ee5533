package id;

import kotlin.jvm.internal.Lambda;

import app.concurrent2.IoExecutor;
import app.functions.NullaryFunction;

/** Creates a cache operation executor; {@code kind} 0 gives the synchronous one, any other value the ordered-executor one. */
public final class CacheOpFactory extends Lambda implements NullaryFunction {
	/**
	 * Both use arity 0; only kind differs, and it selects which executor invoke() builds.
	 */
	public static final CacheOpFactory sync = new CacheOpFactory(0, 0),
			async = new CacheOpFactory(0, 1);

	public final int kind;

	public CacheOpFactory(int arity, int kind) {
		super(arity);
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		return switch (kind) {
			case 0 -> new SyncCacheExecutor();
			// Each call builds a new wrapper around the ordered executor current at that moment.
			default -> new AsyncCacheExecutor(IoExecutor.getInstance().orderedExecutor);
		};
	}
}
