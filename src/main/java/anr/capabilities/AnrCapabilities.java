package anr.capabilities;

import tasks.Capability;

/**
 * Capabilities for ANR product.
 */
public interface AnrCapabilities extends Capability {
}
