package loginflow;

/**
 * Marker of the hand-expanded Hilt components (app.di2): the generated injector interface of
 * LoyaltyLoginContainerFragment, implemented by the fragment component (AppComponent).
 */
public interface LoyaltyLoginContainerFragment_GeneratedInjector {
}
