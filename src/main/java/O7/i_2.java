package O7;

import com.google.firebase.FirebaseOptions;

/**
 * The Firebase app's options (shrunk name): b the application id, e the GCM sender id.
 */
public final class i_2 {
    public final String b;
    public final String e;
    public final FirebaseOptions options;

    public i_2(FirebaseOptions options) {
        this.options = options;
        this.b = options.getApplicationId();
        this.e = options.getGcmSenderId();
    }
}
