package unit;

/** Project interface: the screen density a drawing is done at (Compose's Density: pixels per dp, font scale). */
public interface AnalyticsEvent {
    float getDensity();

    float getFontScale();
}
