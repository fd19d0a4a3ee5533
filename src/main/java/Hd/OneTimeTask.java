package Hd;

/**
 * A task run once.
 */
public interface OneTimeTask extends Runnable {
}
