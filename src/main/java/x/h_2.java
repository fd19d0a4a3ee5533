package x;

import android.hardware.camera2.params.InputConfiguration;

/** An input (reprocessing) configuration of a session (shrunk name). */
public final class h_2 {
    public final InputConfiguration configuration;

    private h_2(InputConfiguration configuration) {
        this.configuration = configuration;
    }

    public static h_2 a(InputConfiguration configuration) {
        return configuration == null ? null : new h_2(configuration);
    }
}
