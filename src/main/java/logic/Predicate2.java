package logic;

/**
 * A two-argument test; BiFunctionAdapter kind 0 returns its answer as a Boolean.
 */
public interface Predicate2 {
    Object invoke(Object first, Object second);
}
