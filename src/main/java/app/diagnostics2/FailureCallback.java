/*
 * Receives a failed request string, status code, I/O error, response body and headers.
 */
package app.diagnostics2;

import java.io.IOException;
import java.util.Map;

public interface FailureCallback
{
    void onFailure(final String request, final int status, final IOException error, final byte[] body, final Map headers);
}
