package J0;

/**
 * An input event handed to the collecting handler of app.chat.sync.LambdaDispatcher kind 26,
 * which adds it to a z0.d_2 vector and reports it handled. The code reads none of its members.
 */
public final class CollectedInputEvent {
}
