/*
 * A marker annotation with no members, passed to EncoderRegistry.configFor by the encoders in this
 * package.
 */
package app.util;

public @interface Tagged {
}
