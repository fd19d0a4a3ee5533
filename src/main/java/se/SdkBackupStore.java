package se;

/** The SDK's backup store that providers.ServiceProvider.createBackupStore makes. */
public final class SdkBackupStore {
}
