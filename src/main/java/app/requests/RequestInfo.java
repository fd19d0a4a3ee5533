package app.requests;

/** The request a report result is built for. */
public class RequestInfo {
}
