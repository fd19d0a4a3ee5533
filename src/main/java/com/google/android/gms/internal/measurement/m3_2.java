package com.google.android.gms.internal.measurement;

/**
 * Measurement configuration flags (shrunk name): the upload settings.
 */
public final class m3_2 {
    public static final MeasurementFlag g = new MeasurementFlag("config.url_authority", "app-measurement.com");
    public static final MeasurementFlag l = new MeasurementFlag("upload.url", "https://app-measurement.com/a");
    public static final MeasurementFlag q = new MeasurementFlag("upload.max_bundles", 100L);
    public static final MeasurementFlag r = new MeasurementFlag("upload.max_batch_size", 65536L);
    public static final MeasurementFlag u = new MeasurementFlag("upload.max_events_per_bundle", 1000L);
    public static final MeasurementFlag F = new MeasurementFlag("upload.interval", 3600000L);

    private m3_2() {
    }
}
