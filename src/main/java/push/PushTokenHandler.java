package push;

/**
 * Sends the app's push token to the SDK's server once (see com.bumptech.glide.n_2 kind 27).
 */
public class PushTokenHandler {
}
