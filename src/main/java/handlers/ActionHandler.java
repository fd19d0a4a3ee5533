package handlers;

/**
 * An SDK action run on request (pausing the SDK ...); get() reads the value (flag or setting)
 * the handler stands for.
 */
public interface ActionHandler extends Runnable {
    Object get();
}
