package app.session;

import json.AttributesJson;
import store.AttributeStoreProvider;
import userattrs.UserAttributesHolder;

/** The user attributes of the session as one JSON object text ("{}" when there are none). */
public final class SessionAttributes {
    private SessionAttributes() {
    }

    public static String serialize() {
        AttributesJson json = new AttributesJson();
        json.values = UserAttributesHolder.from(AttributeStoreProvider.get()).attributes;
        return json.toString();
    }

    /** The session's attributes as JSON (serialize()). */
    public static String getAttributesJson() {
        return serialize();
    }
}
