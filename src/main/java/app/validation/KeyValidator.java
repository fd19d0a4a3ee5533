package app.validation;

/**
 * Checks the key of a report field the app sets: a field needs a key.
 */
public final class KeyValidator {
    private KeyValidator() {
    }

    public static void validate(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("The report field key must not be null");
        }
    }
}
