/*
 * Creates each new pool entry as a DigestHolder around its own fresh SHA-256 MessageDigest; the
 * stored kind does not change what create makes.
 */
package base;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import digests.DigestHolder;

/**
 * Makes new pool entries; kind 10 makes SHA-256 digest holders.
 */
public final class ObjectFactory implements FactoryPools.Factory<DigestHolder> {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public DigestHolder create() {
        // Java platforms must provide SHA-256, so the checked exception is rethrown unchecked.
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
