package app.chat2;

import app.media3.CacheKey;
import app.chat.RichMessage;

/**
 * A key for a source that also holds its message and view holder.
 */
public final class AudioKey extends CacheKey {

    public final RichMessage attachment;
    public final MessageViewHolder holder;

    /**
     * Bundles the message and its view holder with the source string.
     */
    public AudioKey(String str, RichMessage rm, MessageViewHolder vh) {
        this.attachment = rm;
        this.holder = vh;
        this.source = str;
    }
}
