/*
 * Holds a read time with an optional chat number and message id, and converts them to and from
 * JSON under the keys "read_at", "chat_number" and "message_id". Null ids are left out on write
 * and missing keys are skipped on read, so nulls stay null through a round trip.
 */
package app.chat;

import json.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReadReceipt implements JsonConvertible {
    public long readAt;
    public String chatNumber;
    public String messageId;

    @Override
    public String toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        // read_at is always written, so a receipt whose time was never set emits 0.
        obj.put("read_at", readAt);
        if (chatNumber != null) {
            obj.put("chat_number", chatNumber);
        }
        if (messageId != null) {
            obj.put("message_id", messageId);
        }
        return obj.toString();
    }

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        if (obj.has("chat_number")) {
            chatNumber = obj.getString("chat_number");
        }
        if (obj.has("message_id")) {
            messageId = obj.getString("message_id");
        }
        if (obj.has("read_at")) {
            readAt = obj.getLong("read_at");
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Null ids compare as the text "null", and readAt must match exactly.
        return obj != null &&
                obj instanceof ReadReceipt &&
                String.valueOf(((ReadReceipt) obj).chatNumber).equals(String.valueOf(chatNumber)) &&
                String.valueOf(((ReadReceipt) obj).messageId).equals(String.valueOf(messageId)) &&
                ((ReadReceipt) obj).readAt == readAt;
    }

    @Override
    public int hashCode() {
        // Only chatNumber feeds the hash, so receipts that differ only in messageId or readAt
        // share a hash while equals still tells them apart.
        if (chatNumber != null) {
            return chatNumber.hashCode();
        }

        // With no chatNumber this hashes the same text that equals compares, so equal receipts
        // always hash alike.
        return String.valueOf(chatNumber).hashCode();
    }
}
