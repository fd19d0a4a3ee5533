/*
 * Encodes a client event extension as one nested field, messagingClientEvent, tagged with protobuf
 * field number 1, through a shared stateless instance.
 */
package app.runner;

import app.clicks.EcBlockSet;
import common.CommonUtils;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import events.ClientEventExtension;
import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final MessagingClientEventEncoder instance = new MessagingClientEventEncoder();
    public static final FieldDescriptor clientEventDescriptor;

    static {
        // Builds the Protobuf annotation for tag 1 and attaches it to the descriptor through an
        // unmodifiable map.
        EcBlockSet builder = EcBlockSet.create();
        builder.tag = 1;
        HashMap map = CommonUtils.hashMapOf(Protobuf.class, builder.build());
        clientEventDescriptor = new FieldDescriptor("messagingClientEvent", CommonUtils.unmodifiableMap(map));
    }

    @Override
    public final void encode(Object source, Object destination) throws IOException {
        ClientEventExtension extension = (ClientEventExtension) source;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) destination;
        // The extension's clientEvent is written under that single descriptor.
        objectEncoderContext.add(clientEventDescriptor, extension.clientEvent);
    }
}
