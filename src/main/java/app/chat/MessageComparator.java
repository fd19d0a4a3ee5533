/*
 * Orders ChatMessage objects by a mode fixed at construction. Mode 1 compares titles, mode 2 (the
 * no-argument default) compares timestamps, and any other mode throws IllegalStateException.
 */
package app.chat;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

public final class MessageComparator implements Comparator<ChatMessage>, Serializable {
    public final int mode;

    public MessageComparator() {
        this.mode = 2;
    }

    public MessageComparator(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public int compare(ChatMessage o1, ChatMessage o2) {
        int result = 0;

        // If either message is null, the result stays 0 and no mode check runs.
        if (o1 != null && o2 != null) {
            switch (this.mode) {
                case 1:
                    // A null title on either side skips the break, so mode 1 falls through to the
                    // timestamp comparison of case 2.
                    if (o1.title != null && o2.title != null) {
                        result = o1.title.compareTo(o2.title);
                        break;
                    }
                case 2:
                    // Comparing Dates gives the same order as the raw long timestamps, earlier
                    // first.
                    result = new Date(o1.timestamp).compareTo(new Date(o2.timestamp));
                    break;
                default:
                    throw new IllegalStateException("Message comparator wasn't provided comparison messageIssueType");
            }
        }

        return result;
    }
}
