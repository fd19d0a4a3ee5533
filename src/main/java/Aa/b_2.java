package Aa;

/** The APM clock (shrunk name): a() is the current time in microseconds. */
public class b_2 {
    public Object a() {
        return System.currentTimeMillis() * 1000L;
    }
}
