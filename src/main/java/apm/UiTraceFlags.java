package apm;

/** Whether UI traces are collected. */
public interface UiTraceFlags {
    boolean isEnabled();
}
