/*
 * Delivers an incoming messaging intent either by running it on a local executor or by binding to
 * a service through one shared holder created on first use. handleIntent first moves base64 raw
 * data into a byte extra and then picks the path. bindService owns the lazily created holder and
 * guards it with a static lock.
 */
package app.runner;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import java.util.concurrent.ExecutorService;

public final class ServiceBinder {
    public final Object context;
    public final Object taskExecutor;
    public static SingleItemViewHolder instance;
    public static final Object lock = new Object();

    public ServiceBinder(Context context) {
        this.context = context;
        this.taskExecutor = new b4.b_2(0);
    }

    public ServiceBinder(ExecutorService executor) {
        this.taskExecutor = new Y.Attributes(0);
        this.context = executor;
    }

    public static M6.p_2 bindService(Context context, Intent intent, boolean bound) {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        SingleItemViewHolder instance;
        synchronized (lock) {
            if (ServiceBinder.instance == null) {
                ServiceBinder.instance = new SingleItemViewHolder(context);
            }
            instance = ServiceBinder.instance;
        }
        if (bound) {
            if (AudioCache.O().S(context)) {
                LoadingCoroutine.c(context, instance, intent);
            } else {
                instance.b(intent);
            }
            return M6.k_2.e(-1);
        }
        return instance.b(intent).k(new b4.b_2(0), new MultiFunction(1));

    }

    public M6.p_2 handleIntent(Intent intent) {
        String rawData64 = intent.getStringExtra("gcm.rawData64");
        if (rawData64 != null) {
            // Flag 0 is Base64.DEFAULT, and the decoded bytes replace the string extra.
            byte[] decode = Base64.decode(rawData64, 0);
            intent.putExtra("rawData", decode);
            intent.removeExtra("gcm.rawData64");
        }
        // Binding is chosen only when k6.b_2.b() holds and the app targets SDK 26 or later;
        // handleIntent casts both fields, so it needs the Context constructor.
        boolean bound = k6.b_2.b() && ((Context) context).getApplicationInfo().targetSdkVersion >= 26;
        boolean started = (intent.getFlags() & 268435456) != 0;
        // Intents with that flag bit always run locally, so bindService is reached only with
        // started false and takes its last return; for example, a finished bind yields -1 through
        // MultiFunction(1).
        if (!bound || started) {
            b4.b_2 executor = (b4.b_2) taskExecutor;
            M6.p_2 task = M6.k_2.c(executor, new ActivityTask((Context) context, 0, intent))
                    .c(executor, new ListCallback(0, (Context) context, intent, started));
            return task;
        } else {
            return bindService((Context) context, intent, started);
        }
    }
}
