/*
 * A one-argument function object that ignores its input and always returns "?"; INSTANCE is its
 * shared copy.
 */
package app.data;

import app.functions.UnaryFunction;
import kotlin.jvm.internal.Lambda;

public final class Placeholder extends Lambda implements UnaryFunction {
    public static final Placeholder INSTANCE = new Placeholder(1);

    @Override
    public final Object invoke(Object obj) {
        return "?";
    }

    public Placeholder(int i) {
        super(i);
    }
}
