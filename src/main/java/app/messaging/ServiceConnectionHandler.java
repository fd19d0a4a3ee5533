package app.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One connection to the messaging service: states 0 idle, 1 binding, 2 bound (app.async.TaskRunnable
 * kind 26 wraps the binder), 3 unbinding, 4 failed; queued messages go out through ConnectionTask.
 */
public final class ServiceConnectionHandler implements ServiceConnection {
    /** The client that owns the connection: its context and the executor the work runs on. */
    public static final class Owner {
        public final Context context;
        public final Object executor;

        public Owner(Context context, ScheduledExecutorService executor) {
            this.context = context;
            this.executor = executor;
        }
    }

    public final Owner owner;
    public int state;
    public MessengerWrapper remote;
    public final ArrayDeque<Message> pending = new ArrayDeque<>();
    public String failure;

    public ServiceConnectionHandler(Owner owner) {
        this.owner = owner;
    }

    public synchronized boolean send(Intent serviceIntent, Message message) {
        pending.add(message);
        if (state == 0) {
            state = 1;
            if (!owner.context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)) {
                fail(0, "Unable to bind to service");
                return false;
            }
        } else if (state == 2) {
            ((ScheduledExecutorService) owner.executor).execute(new ConnectionTask(this, 0));
        }
        return state != 4;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((ScheduledExecutorService) owner.executor).execute(new app.async.TaskRunnable(this, 26, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((ScheduledExecutorService) owner.executor).execute(new ConnectionTask(this, 1));
    }

    /** Fails the connection and drops what was queued; the service is unbound. */
    public synchronized void fail(int code, String message) {
        failure = code + ": " + message;
        pending.clear();
        if (state == 1 || state == 2) {
            try {
                owner.context.unbindService(this);
            } catch (IllegalArgumentException ignored) {
                // not bound
            }
        }
        state = 4;
    }
}
