/*
 * Enumerates message directions; toString returns lowercase text such as "not-available".
 */
package app.chat;

public enum MessageDirection {
    INBOUND("inbound"),
    OUTBOUND("outbound"),
    NOT_AVAILABLE("not-available");

    private final String value;
    MessageDirection(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
