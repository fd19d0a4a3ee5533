/*
 * Broadcast receiver that ignores the intent and hands each broadcast to IoExecutor as a
 * ContextTask built from the context and the fixed code 2.
 */
package app.receiver;

import app.concurrent2.IoExecutor;
import app.wrapper.ContextTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AppEventReceiver extends BroadcastReceiver {


    @Override
    public final void onReceive(Context context, Intent intent) {
        IoExecutor.execute(new ContextTask(context, 2));
    }
}
