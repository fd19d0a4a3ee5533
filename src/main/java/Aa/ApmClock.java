package Aa;

/** The APM clock: a() is the current time in microseconds. */
public class ApmClock {
    public Object a() {
        return System.currentTimeMillis() * 1000L;
    }
}
