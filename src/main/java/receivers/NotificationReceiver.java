package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.torlarel.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;

import app.clicks.ClickHandler2;

/**
 * Local broadcast receiver chosen by kind. Kind 7: push messages that arrive while
 * NavigationBaseActivity is in front ("notif_data" from RTFcmListenerService); the message is
 * counted as unread and shown in a snackbar whose action routes it (ClickHandler2 kind 15).
 */
public final class NotificationReceiver extends BroadcastReceiver {
    public final int kind;
    public final NavigationBaseActivity activity;

    public NotificationReceiver(int kind, NavigationBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 7: {
                String message = intent.getStringExtra("fcm_message");
                if (message == null) {
                    return;
                }
                activity.unreadMessageCount++;
                Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.main_container), message, Snackbar.LENGTH_LONG);
                snackbar.setAction("View", new ClickHandler2(this, 15, intent));
                snackbar.show();
                return;
            }
            default:
                return;
        }
    }
}
