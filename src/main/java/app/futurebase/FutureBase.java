package app.futurebase;

/** A future completed from outside: with a value or with a failure. */
public interface FutureBase {
    boolean complete(Object value);

    boolean fail(Throwable error);
}
