package app.consent;

import java.util.LinkedHashMap;

/** The bug reporting's user consents repository (app.features.TaggedHolder kind 28): the consents by key, in the order added. */
public interface ConsentsStore {
    LinkedHashMap getConsentsMap();
}
