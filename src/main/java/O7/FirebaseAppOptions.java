package O7;

import com.google.firebase.FirebaseOptions;

/**
 * The Firebase app's options: b the application id, e the GCM sender id.
 */
public final class FirebaseAppOptions {
    public final String b;
    public final String e;
    public final FirebaseOptions options;

    public FirebaseAppOptions(FirebaseOptions options) {
        this.options = options;
        this.b = options.getApplicationId();
        this.e = options.getGcmSenderId();
    }
}
