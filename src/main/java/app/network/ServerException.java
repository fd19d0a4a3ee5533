package app.network;

/** A request the server answered with an error (app.telemetry.RequestError counts it as errorType 2). */
public class ServerException extends Exception {
}
