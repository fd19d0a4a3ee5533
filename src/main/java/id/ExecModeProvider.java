package id;

import app.util.LazyFactory;

import instabug.util.SafeLazy;

/** Holds the lazily created cache operation executors. */
public final class ExecModeProvider {
	public static final ExecModeProvider INSTANCE = new ExecModeProvider();

	/**
	 * Each holder builds its executor only on first getValue().
	 */
	public static final SafeLazy syncInstance = LazyFactory.create(CacheOpFactory.sync),
			asyncInstance = LazyFactory.create(CacheOpFactory.async);

	/** The lazy holder of the executor cache operations use (the ordered one). */
	public static final SafeLazy lazyMode = asyncInstance;

	/** The executor cache operations use now (the ordered one, made on first use). */
	public static ExecMode current() {
		return getCacheExecutor();
	}

	/** Returns the executor that runs cache operations on the ordered executor. */
	public static ExecMode getCacheExecutor() {
		return (ExecMode)(asyncInstance).getValue();
	}
}
