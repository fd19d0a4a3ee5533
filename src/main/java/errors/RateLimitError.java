package errors;

/**
 * The server refused a request for its rate limit; period is how many seconds requests stay
 * blocked.
 */
public final class RateLimitError extends RuntimeException {
    public final int period;

    public RateLimitError(int period) {
        super("Rate limited for " + period);
        this.period = period;
    }
}
