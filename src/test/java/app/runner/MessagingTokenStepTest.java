package app.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The step after the messaging token request (DispatchTask2's then): the token the server gave is
 * stored where FirebaseMessaging reads it and is the step's result.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTokenStepTest {

    @Test
    public void theReceivedTokenIsStoredAndReturned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        // The default app keeps the context it was first made with, in an earlier test too.
        context = FirebaseApp.getInstance().getApplicationContext();
        DispatchTask2 step = new DispatchTask2(FirebaseMessaging.getInstance(), "100000000000", null, 0);

        Task result = step.then("fresh-token");

        assertTrue(result.isSuccessful());
        assertEquals("fresh-token", result.getResult());
        String stored = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).getString("|T|100000000000|*", null);
        assertEquals("fresh-token", new JSONObject(stored).getString("token"));
    }
}
