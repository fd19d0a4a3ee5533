package lifecycle;

/** Watches for the screen turning off. */
public interface ScreenOffMonitor {
}
