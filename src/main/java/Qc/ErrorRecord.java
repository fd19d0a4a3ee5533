package Qc;

/**
 * The SDK's record of one thrown error (from app.chat.sync.LambdaDispatcher
 * kind 7, which reads the message c when it formats the stack trace). a is the error's type name,
 * b its stack trace text, c its message (null when the error had none).
 */
public final class ErrorRecord {
    public Object a;
    public Object b;
    public Object c;

    public ErrorRecord() {
    }

    public ErrorRecord(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Records the type name, stack trace and message of the given throwable. */
    public static ErrorRecord of(Throwable t) {
        java.io.StringWriter trace = new java.io.StringWriter();
        t.printStackTrace(new java.io.PrintWriter(trace));
        return new ErrorRecord(t.getClass().getName(), trace.toString(), t.getMessage());
    }
}
