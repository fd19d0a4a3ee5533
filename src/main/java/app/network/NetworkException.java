package app.network;

/** A request that failed on its way (app.telemetry.RequestError sorts it by its cause). */
public class NetworkException extends Exception {
}
