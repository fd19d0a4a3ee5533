package Hd;

/**
 * A task run once (shrunk name).
 */
public interface d_2 extends Runnable {
}
