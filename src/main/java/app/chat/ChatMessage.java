package app.chat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As used by its callers: one message of a chat with the app's team, as the chats sync
 * (app.chats.ChatsSync) reads it and the chat screen (app.chat2.ConditionalPropertyParcel) sends
 * it. title is the sender's name (MessageComparator mode 1 sorts by it), timestamp when it was
 * sent (seconds, as t7.DateFormatter shows it); an attachment (image, video or voice) is its type and url.
 */
public final class ChatMessage {
    public String id;
    public String chatId;
    public String body;
    public String title;
    public String senderAvatarUrl;
    public long timestamp;
    public MessageDirection direction = MessageDirection.NOT_AVAILABLE;
    public MessageType type = MessageType.MESSAGE;
    public String attachmentUrl;
    public boolean read;

    /** A message of the server's sync answer (the fields of toJson). */
    public static ChatMessage fromJson(JSONObject json) throws JSONException {
        ChatMessage message = new ChatMessage();
        message.id = json.optString("id", null);
        message.chatId = json.optString("chat_number", null);
        message.body = json.optString("body", null);
        message.title = json.optString("sender_name", null);
        message.senderAvatarUrl = json.optString("sender_avatar_url", null);
        message.timestamp = json.optLong("messaged_at");
        message.direction = MessageDirection.OUTBOUND.toString().equals(json.optString("direction"))
                ? MessageDirection.OUTBOUND : MessageDirection.INBOUND;
        message.read = json.optBoolean("read", false);
        JSONObject attachment = json.optJSONObject("attachment");
        if (attachment != null) {
            String type = attachment.optString("type");
            message.type = "image".equals(type) ? MessageType.IMAGE
                    : "video".equals(type) ? MessageType.VIDEO
                    : "audio".equals(type) ? MessageType.AUDIO : MessageType.MESSAGE;
            message.attachmentUrl = attachment.optString("url", null);
        }
        return message;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("chat_number", chatId);
        json.put("body", body);
        json.put("messaged_at", timestamp);
        json.put("direction", direction.toString());
        return json;
    }

    /** The row the message list (app.chat2.MessageAdapter) shows; hasAttachment marks the user's own (the "_me" rows). */
    public RichMessage toRichMessage() {
        RichMessage row = new RichMessage();
        row.body = body;
        row.type = type;
        row.url = attachmentUrl;
        row.timestamp = timestamp;
        row.title = senderAvatarUrl;
        row.hasAttachment = direction == MessageDirection.OUTBOUND;
        return row;
    }
}
