package Kg;

/** Turns a feature on or off (app.runner.MultiFunction). */
public interface FeatureToggle {
    void setEnabled(boolean enabled);
}
