package app.rx.functions;

/**
 * A unit of work a worker runs directly.
 */
public interface Task extends Runnable {
}
