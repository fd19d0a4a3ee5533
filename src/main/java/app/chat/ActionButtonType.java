/*
 * Enumerates the action button kinds, each returning its lowercase text from toString.
 */
package app.chat;

public enum ActionButtonType {
    BUTTON("button"),
    NOT_AVAILABLE("not-available");

    private final String value;
    ActionButtonType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
