package app.logstore;

import app.providers.PrefsFactory;
import app.version.SdkStorage;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The SDK's log stores, made on first use over the SDK's ordered executor. */
public final class LogStores {
    private LogStores() {
    }

    /** The SDK's own logs (ibg-logs of each launch), in batches of up to 1000 writes. */
    public static final Lazy logStore = LazyKt.lazy(() -> new LogStore(PrefsFactory.getOrderedExecutor(), new BatchState(1000, new SdkStorage()), 0));

    /** The network logs (network-logs of each launch), in batches of up to 100 writes. */
    public static final Lazy networkLogStore = LazyKt.lazy(() -> new LogStore(PrefsFactory.getOrderedExecutor(), new BatchState(100, new SdkStorage()), 1));
}
