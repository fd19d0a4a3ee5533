package se;

/** The SDK's backup store (shrunk name) that providers.ServiceProvider.createBackupStore makes. */
public final class a_2 {
}
