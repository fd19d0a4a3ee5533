package providers;

import lang.Pair2;

/**
 * As seen from its implementer (traces.CustomTracesPayloadProvider): a part of the diagnostics
 * sync's request, as its parameter and whether it is empty (nothing to send).
 */
public interface PayloadProvider {
    Pair2 getPayload();
}
