package encoding;

/** The top-level object a payload encoder writes. */
public class Payload {
    public final Object body;

    public Payload(Object body) {
        this.body = body;
    }
}
