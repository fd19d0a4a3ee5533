package config;

/**
 * Settings of fatal hang detection: whether it is on and how long (ms) the main thread must be
 * blocked to count as a hang.
 */
public final class HangsConfig {
    public volatile boolean enabled = true;
    public volatile long sensitivityMillis = 5000L;
}
