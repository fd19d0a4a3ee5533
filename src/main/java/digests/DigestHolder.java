/*
 * Wraps a MessageDigest so Glide's FactoryPools can hand it out and take it back for reuse, with a
 * StateVerifier the pool uses to flag use after recycling.
 */
package digests;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * A pooled message digest, reused for the cache-key digests.
 */
public final class DigestHolder implements FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    /**
     * One verifier per holder, made with it and returned by getVerifier.
     */
    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
