package app.runner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * As used by its callers (ListCallback): hands a messaging event to the app's messaging service
 * by binding to it, for when starting the service from the background is refused (Android O+).
 * The task completes with -1 once the service is bound (the event was delivered to it through
 * the bind intent), or 404 when no such service can be bound.
 */
public final class AudioClickListener {
    private AudioClickListener() {
    }

    public static Task<Integer> bind(Context context, Intent intent, boolean foreground) {
        final TaskCompletionSource<Integer> result = new TaskCompletionSource<>();
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent bindIntent = new Intent(intent);
        bindIntent.setPackage(appContext.getPackageName());
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                result.trySetResult(-1);
                appContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                result.trySetResult(-1);
            }
        };
        boolean bound;
        try {
            bound = appContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            result.trySetResult(404);
        }
        return result.getTask();
    }
}
