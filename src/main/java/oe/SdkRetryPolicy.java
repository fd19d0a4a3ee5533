package oe;

/** The SDK's retry policy that providers.ServiceProvider.createRetryPolicy makes. */
public final class SdkRetryPolicy {
}
