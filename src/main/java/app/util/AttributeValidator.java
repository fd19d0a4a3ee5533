/*
 * Checks that a user attribute key and value each fit within 90 characters and logs a warning when
 * either is longer; also offers a plain int equality helper.
 */
package app.util;

import app.providers.PrefsFactory;
import attachments.FileAttachment;

public abstract class AttributeValidator {
    public static boolean isValidUserAttribute(String k, String v) {
        FileAttachment record = PrefsFactory.attachment;
        // Both limits are inclusive, so 90 characters pass and 91 fail; a null key or value throws
        // NullPointerException here.
        boolean isSizeValid = k.length() <= 90 && v.length() <= 90;

        if (!isSizeValid) {
            ErrorLogger.logWarning(
                    "IBG-Core",
                    "Some user attributes weren't added. Max allowed user attributes characters limit is reached. Please note that you can add user attributes (key, value) with characters count up to 90 characters."
            );
        }

        return isSizeValid;
    }

    public static final boolean areEqual(int i1, int i2) {
        return i1 == i2;
    }
}
