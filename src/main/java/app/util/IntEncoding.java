package app.util;

/**
 * Integer encoding of a tagged encoder field (the default varint).
 */
public enum IntEncoding {
    DEFAULT
}
