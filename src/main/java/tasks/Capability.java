package tasks;

/**
 * What a feature of the SDK can do on this device and configuration (ANR detection: DefaultAnrCapabilities).
 */
public interface Capability {
    boolean isSupported();

    boolean isRensaFenEnabled();

    boolean isRensaFenSupported();

    boolean isEnabledV1();

    boolean isEnabledV2();

    int getVersion();
}
