package app.ads;

/** Holds a promoted item's AdConfig. */
public final class AdHolder {
    public final Object config;

    public AdHolder(AdConfig config) {
        this.config = config;
    }
}
