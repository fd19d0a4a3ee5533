/*
 * Mutable holder for rich message fields, with toString as its only behavior.
 */
package app.chat;

import java.util.ArrayList;

public final class RichMessage {
    public String body;
    public String url;
    public MessageType type;
    public boolean hasAttachment;
    public ArrayList actions;
    public long timestamp;
    public PlaybackState direction;
    public String caption;
    public String title;

    @Override
    public String toString() {
        // Labels follow values with no separator, and "has actions" is false for both a null list
        // and an empty list.
        return "Body: " + this.body +
                "URL: " + this.url +
                "has actions: " + (this.actions != null && actions.size() > 0) +
                "type: " + this.type +
                "actions: " + this.actions
                ;
    }
}
