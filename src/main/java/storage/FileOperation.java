package storage;

/** An operation on a stored file that can also fail with its own error (throwError throws it). */
public interface FileOperation {
    Object throwError();
}
