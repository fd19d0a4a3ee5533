package handlers;

/** A one-argument function events.ObserverWrapper (kind 1) hands each observed value to. */
public interface FuturesHelper extends app.functions.UnaryFunction {
}
