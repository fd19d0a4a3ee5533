package app.core;

/** A task whose result app.concurrent2.BlockingResultExecutor.submitAndGet waits for. */
public interface TaskCallable extends java.util.concurrent.Callable {
}
