package app.util;

/** The status object a logging event carries (set from a delegate, read by nobody here). */
public interface ErrorCode {
}
