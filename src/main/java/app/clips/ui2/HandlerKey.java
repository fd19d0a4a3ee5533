package app.clips.ui2;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Firebase's @Protobuf field annotation under another name, as the encoders' field descriptors
 * here key it: its one implementation, ProtobufTagImpl, holds the tag and int encoding these
 * hand on.
 */
public interface HandlerKey extends Protobuf {
    @Override
    default int tag() {
        return ((ProtobufTagImpl) this).tag;
    }

    @Override
    default Protobuf.IntEncoding intEncoding() {
        return ((ProtobufTagImpl) this).intEncoding.encoding;
    }
}
