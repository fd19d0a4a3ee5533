package recording;

/**
 * Told when a screen recording has stopped, with the error that stopped it (null when none).
 */
public interface ActionClickListener2 {
    void onComplete(Throwable error);
}
