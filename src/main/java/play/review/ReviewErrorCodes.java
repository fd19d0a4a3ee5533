/*
 * Maps the Play review error codes −1, −2 and −100 to a human-readable message and to a
 * constant-style name. Both maps use the same keys, and a lookup for any other code returns null.
 */
package play.review;

import java.util.HashMap;
import java.util.Map;

public abstract class ReviewErrorCodes {
    public static final HashMap<Integer, String> messagesByCode = new HashMap<>();
    public static final HashMap<Integer, String> namesByCode = new HashMap<>();

    static {
        Map<Integer, String> map = messagesByCode;
        map.put(-1, "The Play Store app is either not installed or not the official version.");
        map.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        map.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        Map<Integer, String> map2 = namesByCode;
        map2.put(-1, "PLAY_STORE_NOT_FOUND");
        map2.put(-2, "INVALID_REQUEST");
        map2.put(-100, "INTERNAL_ERROR");
    }
}
