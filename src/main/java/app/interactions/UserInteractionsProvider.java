package app.interactions;

/** The user interactions settings (app.providers.PrefsFactory.userInteractionsProvider). */
public interface UserInteractionsProvider {
}
