/*
 * Declares the measurement service's upload settings and further config settings as static
 * MeasurementFlag constants. Each constant pairs a setting key with its default value. All of them
 * are built once, when the class first loads, and callers read them through the public static
 * fields.
 */
package com.google.android.gms.internal.measurement;

/**
 * Measurement configuration flags (shrunk name): the upload settings.
 */
public final class m3_2 {
    /**
     * The authority default and the upload URL default below name the same host, so changing one
     * default alone leaves the two pointing apart.
     */
    public static final MeasurementFlag g = new MeasurementFlag("config.url_authority", "app-measurement.com");
    public static final MeasurementFlag l = new MeasurementFlag("upload.url", "https://app-measurement.com/a");
    /**
     * The L suffix makes each numeric default a boxed Long rather than an Integer, so new numeric
     * flags should keep it to match the others' type.
     */
    public static final MeasurementFlag q = new MeasurementFlag("upload.max_bundles", 100L);
    public static final MeasurementFlag r = new MeasurementFlag("upload.max_batch_size", 65536L);
    public static final MeasurementFlag u = new MeasurementFlag("upload.max_events_per_bundle", 1000L);
    public static final MeasurementFlag F = new MeasurementFlag("upload.interval", 3600000L);

    // Further settings of the group, read by the measurement service's other kinds (defaults).
    public static final MeasurementFlag B = new MeasurementFlag("config.flag_B", 0L);
    public static final MeasurementFlag E = new MeasurementFlag("config.flag_E", "");
    public static final MeasurementFlag I = new MeasurementFlag("config.flag_I", "");
    public static final MeasurementFlag O = new MeasurementFlag("config.flag_O", 0L);
    public static final MeasurementFlag S = new MeasurementFlag("config.flag_S", 0L);
    public static final MeasurementFlag U = new MeasurementFlag("config.flag_U", 0L);
    public static final MeasurementFlag Z = new MeasurementFlag("config.flag_Z", 0L);
    public static final MeasurementFlag b0 = new MeasurementFlag("config.flag_b0", 0L);
    /**
     * This is the only Boolean among the further settings; the others default to 0L or an empty
     * string.
     */
    public static final MeasurementFlag c = new MeasurementFlag("config.flag_c", Boolean.FALSE);
    public static final MeasurementFlag d = new MeasurementFlag("config.flag_d", 0L);
    public static final MeasurementFlag d0 = new MeasurementFlag("config.flag_d0", 0L);
    public static final MeasurementFlag f = new MeasurementFlag("config.flag_f", "");
    public static final MeasurementFlag i = new MeasurementFlag("config.flag_i", 0L);
    public static final MeasurementFlag j = new MeasurementFlag("config.flag_j", "");
    public static final MeasurementFlag o = new MeasurementFlag("config.flag_o", 0L);
    public static final MeasurementFlag y = new MeasurementFlag("config.flag_y", 0L);

    private m3_2() {
    }
}
