package app.navigation;

/**
 * Marks the view component that injects an RTToolbarNew (BaseToolbar variant 1).
 */
public interface RTToolbarNewInjector {
}
