package attachments;

/**
 * Told when a file attachment's download finished (its content) or failed.
 */
public interface FileListener {
    void onResponse(Object content);

    void onFailure(Throwable error);
}
