package completer;

/**
 * Starts the work of a future made by app.async.FutureFactory and hands it the completer; the
 * result is a label of the work (kept as the completer's tag).
 */
public interface AsyncCallable {
    Object propagate(TaskCompletionSource completer) throws Exception;
}
