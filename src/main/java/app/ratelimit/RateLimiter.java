package app.ratelimit;

/** A limit on how many events are let through; the compose dispatcher's builder makes one of 50. */
public final class RateLimiter {
    public final int limit;

    public RateLimiter(int limit) {
        this.limit = limit;
    }
}
