package app.navigation;

/**
 * Marks the view component that injects an RTToolbar (BaseToolbar variant 0).
 */
public interface RTToolbarInjector {
}
