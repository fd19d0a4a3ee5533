package app.digest;

import java.security.MessageDigest;

/**
 * Adds a value to a cache key digest (the key bytes identify the option the value belongs to).
 */
public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
