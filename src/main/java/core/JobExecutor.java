package core;

import failures.SkippedJobException;

import app.wrapper.AppContextProvider;

/** Runs a named SDK job on the calling thread; skipped while there is no application context. */
public final class JobExecutor {
    private JobExecutor() {
    }

    public static void execute(Runnable job, String name) throws SkippedJobException {
        if (AppContextProvider.getContext() == null) {
            throw new SkippedJobException(name + " skipped: no application context");
        }
        job.run();
    }
}
