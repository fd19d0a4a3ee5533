package o;

/** Identifies one callback in an o.CallbackQueue; also the token its posted messages carry. */
public final class CallbackKey {
    public final String name;

    public CallbackKey(String name) {
        this.name = name;
    }
}
