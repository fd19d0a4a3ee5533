package content;

/**
 * The downloaded content of a request (a file attachment's bytes or path).
 */
public final class ContentHolder {
    public Object content;

    public ContentHolder(Object content) {
        this.content = content;
    }
}
