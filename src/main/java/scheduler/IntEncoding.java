package scheduler;

import java.util.logging.Logger;

/**
 * The task runner of OkHttp 4's concurrency internals under its shrunk name (not on this class
 * path, which has OkHttp 3): its logger, under the runner's name, takes the lines
 * app.clips.ui2.LogFormatter writes about tasks.
 */
public final class IntEncoding {
    public static final Logger logger = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner");

    private IntEncoding() {
    }
}
