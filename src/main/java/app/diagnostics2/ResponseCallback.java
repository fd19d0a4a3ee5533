/*
 * Failure callback bound to a SessionUploader, a url and a result list; it forwards the status,
 * error and body together with these to handleResponse, always passing true as the first argument.
 */
package app.diagnostics2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class ResponseCallback implements FailureCallback {
    public final int mode;
    public final String url;
    public final ArrayList results;
    public final SessionUploader owner;

    public ResponseCallback(SessionUploader owner, String url, ArrayList results, int mode) {
        this.mode = mode;
        this.url = url;
        this.results = results;
        this.owner = owner;
    }

    @Override // app.diagnostics2.FailureCallback
    public final void onFailure(String source, int status, IOException error, byte[] body, Map headers) {
        // Both branches make the identical call, so every mode value gives the same result.
        switch (this.mode) {
            case 0: {
                ArrayList results = this.results;
                this.owner.handleResponse(true, status, error, body, this.url, results);
                break;
            }
            default: {
                ArrayList results = this.results;
                this.owner.handleResponse(true, status, error, body, this.url, results);
                break;
            }
        }
    }
}
