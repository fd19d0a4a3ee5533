package app.util;

/**
 * The key annotation type of encoder field properties.
 */
public @interface FieldTag {
}
