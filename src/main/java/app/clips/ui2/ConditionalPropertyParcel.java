package app.clips.ui2;

/** HandlerKey (Firebase's @Protobuf) under the name the handler registrars key their descriptors by. */
public interface ConditionalPropertyParcel extends HandlerKey {
}
