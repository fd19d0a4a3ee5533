/*
 * Runs feature flag reads on the executor queue keyed ff_executor and blocks the calling thread
 * until the rows arrive.
 */
package app.featureflags;

import kotlin.jvm.internal.Intrinsics;

import app.config2.FeatureFlagsSource;
import storage.FeatureFlagsDatabase;
import app.concurrent2.OrderedExecutorService;

import java.util.List;
import java.util.concurrent.Future;

public final class FeatureFlagsRepository {

	public final FeatureFlagsSource settings;
	public final FeatureFlagsDatabase database;
	public final OrderedExecutorService executor;

	public FeatureFlagsRepository (FeatureFlagsSource settingsRepo, FeatureFlagsDatabase featureFlagsDatabase, OrderedExecutorService executor) {
		Intrinsics.checkNotNullParameter(executor, "executor");
		this.settings = settingsRepo;
		this.database = featureFlagsDatabase;
		this.executor = executor;
	}

	/**
	 * Returns null when the flags mode is disabled, because the callable yields null in that case;
	 * ratio scales the row limit.
	 */
	public final List getFeatureFlags(float ratio) {
		try {
			FeatureFlagsQueryCallable callableFuture = new FeatureFlagsQueryCallable(this, ratio);
			Future future = this.executor.submitOrdered("ff_executor", callableFuture);
			Object obj = future.get();
			return (List) obj;
		} catch (Throwable throwable) {
			// Exceptions from get, such as ExecutionException or InterruptedException, escape as
			// they are, without a new wrapper.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows checked exceptions from the future without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// Erasure makes this cast unchecked at runtime, so any throwable passes through; the
		// return type exists only so callers can write throw.
		throw (T) throwable;
	}
}
