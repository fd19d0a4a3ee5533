/*
 * Sets up a NamedThreadPoolExecutor with the caller's tag, a 15-second time setting, an unbounded
 * LinkedBlockingQueue, and a thread factory always named network-single-executor, whatever the
 * tag.
 */
package app.concurrent2;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NetworkSingleExecutor extends NamedThreadPoolExecutor {
    public NetworkSingleExecutor(
            @NonNull String tag
    ) {
        super(
                tag,
                15L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory("network-single-executor")
        );
    }
}
