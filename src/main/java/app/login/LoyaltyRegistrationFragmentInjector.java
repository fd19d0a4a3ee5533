package app.login;

/**
 * Marker of the hand-expanded Hilt components (app.di2): the generated injector interface of
 * LoyaltyRegistrationFragment, implemented by the fragment component (AppComponent).
 */
public interface LoyaltyRegistrationFragmentInjector {
}
