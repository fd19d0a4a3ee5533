package app.clips.ui2;

import com.google.firebase.encoders.proto.Protobuf;

/** Firebase's Protobuf.IntEncoding under another name: each constant hands on to the real one. */
public enum HandlerPriority {
    DEFAULT(Protobuf.IntEncoding.DEFAULT);

    public final Protobuf.IntEncoding encoding;

    HandlerPriority(Protobuf.IntEncoding encoding) {
        this.encoding = encoding;
    }
}
