package runtime;

/** A mutable boolean shared with a lambda (Kotlin's Ref.BooleanRef). */
public final class BooleanHolder {
    public boolean value;
}
