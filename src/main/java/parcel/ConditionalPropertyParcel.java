package parcel;

/** As used by its caller (networklog.NetworkLogSerializer): the source of a session's frames; while set, frames are written. */
public final class ConditionalPropertyParcel {
}
