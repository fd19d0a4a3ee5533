package Ac;

/**
 * A delegate that receives the SDK data-hub events (shrunk name, from
 * app.chat.sync.LambdaDispatcher kind 10, the `onDelegates` block that hands one event to every
 * delegate): f(event) handles one event. Hub events are app.state.StateKey instances, as in
 * app.lambda.DispatchLambda.
 */
public interface j {
    void f(app.state.StateKey event);
}
