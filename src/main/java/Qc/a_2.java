package Qc;

/**
 * The SDK's record of one thrown error (shrunk name, from app.chat.sync.LambdaDispatcher
 * kind 7, which reads the message c when it formats the stack trace). a is the error's type name,
 * b its stack trace text, c its message (null when the error had none).
 */
public final class a_2 {
    public Object a;
    public Object b;
    public Object c;

    public a_2() {
    }

    public a_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Records the type name, stack trace and message of the given throwable. */
    public static a_2 of(Throwable t) {
        java.io.StringWriter trace = new java.io.StringWriter();
        t.printStackTrace(new java.io.PrintWriter(trace));
        return new a_2(t.getClass().getName(), trace.toString(), t.getMessage());
    }
}
