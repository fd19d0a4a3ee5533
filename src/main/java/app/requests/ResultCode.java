package app.requests;

/** How a request ended. */
public enum ResultCode {
    DEFAULT
}
