package app.util;

/** A session kept per transport options (AttributeResolver.getSessionFor); no member is read. */
public class Session {
}
