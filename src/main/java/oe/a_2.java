package oe;

/** The SDK's retry policy (shrunk name) that providers.ServiceProvider.createRetryPolicy makes. */
public final class a_2 {
}
