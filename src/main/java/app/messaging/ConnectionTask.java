/*
 * Runs work for a messaging connection handler while holding its lock. Kind 1 fails the connection
 * as disconnected. Any other kind sends the pending messages to the remote messenger, but only
 * while the handler's state is 2.
 */
package app.messaging;

import android.os.Message;
import android.os.RemoteException;

/** Work on a messaging connection: kind 0 sends the queued messages, kind 1 = the service went away. */
public final class ConnectionTask implements Runnable {
    private final ServiceConnectionHandler handler;
    private final int kind;

    public ConnectionTask(ServiceConnectionHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (handler) {
            if (kind == 1) {
                handler.fail(2, "Service disconnected");
                return;
            }
            // In any other state the messages stay queued for a later run.
            if (handler.state != 2) {
                return;
            }
            Message message;
            while ((message = handler.pending.poll()) != null) {
                try {
                    handler.remote.send(message);
                } catch (RemoteException e) {
                    // A failed send fails the connection and leaves the remaining messages in the
                    // queue.
                    handler.fail(2, e.getMessage());
                    return;
                }
            }
        }
    }
}
