package K2;

import android.content.ContentValues;
import android.util.Log;

/**
 * One non-fatal error the SDK recorded, as a row of the non_fatal table:
 * exception type, where it was thrown (declaring class, file, method, line), message, stack
 * trace and priority. a() builds one from a caught throwable; w() gives its column values.
 */
public final class NonFatalRecord {
    public long id;
    public String exceptionType;
    public String declaringClass;
    public String fileName;
    public String methodName;
    public String message;
    public String stackTrace;
    public int lineNumber;
    public int priority;

    /** Builds the record of a throwable caught at the given frame, with the given priority. */
    public static NonFatalRecord a(int priority, StackTraceElement frame, String message, Throwable throwable) {
        NonFatalRecord nonFatal = new NonFatalRecord();
        nonFatal.exceptionType = throwable.getClass().getName();
        if (frame != null) {
            nonFatal.declaringClass = frame.getClassName();
            nonFatal.fileName = frame.getFileName();
            nonFatal.methodName = frame.getMethodName();
            nonFatal.lineNumber = frame.getLineNumber();
        }
        nonFatal.message = message != null ? message : throwable.getMessage();
        nonFatal.stackTrace = Log.getStackTraceString(throwable);
        nonFatal.priority = priority;
        return nonFatal;
    }

    public ContentValues w() {
        ContentValues values = new ContentValues();
        values.put("exception_type", exceptionType);
        values.put("declaring_class", declaringClass);
        values.put("file_name", fileName);
        values.put("method_name", methodName);
        values.put("message", message);
        values.put("stackTrace", stackTrace);
        values.put("line_number", lineNumber);
        values.put("priority", priority);
        return values;
    }
}
