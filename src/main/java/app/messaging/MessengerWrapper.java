/*
 * Wraps a binder as a Messenger only after its interface descriptor checks out, so later sends
 * reach only a binder that reports the Messenger interface.
 */
package app.messaging;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** The bound messaging service's Messenger; a binder of another kind is refused. */
public final class MessengerWrapper {
    private final Messenger messenger;

    public MessengerWrapper(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        // Any other descriptor, null included, throws a RemoteException naming it.
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
