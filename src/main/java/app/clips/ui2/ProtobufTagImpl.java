/*
 * Immutable value pairing a tag number with a HandlerPriority. It reports HandlerKey as its
 * annotationType and is compared by value on both fields.
 */
package app.clips.ui2;

public final class ProtobufTagImpl implements HandlerKey {
    public final int tag;
    public final HandlerPriority intEncoding;

    public ProtobufTagImpl(int tag, HandlerPriority intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class annotationType() {
        return HandlerKey.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only ProtobufTagImpl values can be equal. The casts below rely on this check.
        if (!(obj instanceof ProtobufTagImpl)) {
            return false;
        }
        HandlerKey other = (HandlerKey) obj;
        // intEncoding must be non-null here, or equals throws NullPointerException once the tags
        // match.
        return this.tag == ((ProtobufTagImpl) other).tag && this.intEncoding.equals(((ProtobufTagImpl) other).intEncoding);
    }

    public final int hashCode() {
        // Mixes tag and the hash of intEncoding with fixed constants, so objects that are equal
        // always hash alike.
        return ((14552422 ^ this.tag) + (this.intEncoding.hashCode() ^ 2041407134));
    }

    public final String toString() {
        // Builds an annotation-style text from the tag and intEncoding.
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
