package app.background;

/** A piece of background work of the SDK's core (users cache, sessions count, push token), run once. */
public interface Task extends Runnable {
}
