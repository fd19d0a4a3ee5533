/*
 * A one-argument Kotlin function reference that turns a String into a SessionEntry.
 */
package app.services2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.functions.UnaryFunction;
import app.sessions3.SessionEntry;

public final class LogEntryAdapter extends FunctionReferenceImpl implements UnaryFunction {
    public static final int ARITY;

    static {
        ARITY = 0;
        new LogEntryAdapter(1, SessionEntry.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    public LogEntryAdapter(int index, Class<?> type, String name, String descriptor, int flags) {
        super(index, type, name, descriptor, flags);
    }

    @Override
    public final Object invoke(Object value) {
        String p0 = (String) value;
        // Casts the argument to String, so any other type throws ClassCastException, and passes 0
        // as the second SessionEntry argument.
        return new SessionEntry(p0, 0);
    }
}
