package http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body that writes itself: NetworkManager sends it with its content type instead of the
 * request's JSON parameters.
 */
public abstract class RequestBody {
    public abstract String contentType();

    public abstract void writeTo(OutputStream out) throws IOException;
}
