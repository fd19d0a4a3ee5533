package app.chat.sync;

/**
 * Watches the device screen for the SDK (from LambdaDispatcher kind 0 and
 * ProviderFactory): ObserverWrapper is the screen-off receiver that implements it.
 */
public interface ScreenObserver {
}
