package app.replies;

import java.util.List;

import app.chat.ChatMessage;

/**
 * As used by its callers: what a replies notification is about (ReplyClickListener reads it from
 * its task): the new messages from the team, and notificationType 1 when they come from more than
 * one chat (the reply button then opens the chats list, else the chat of the latest one).
 */
public final class UploadService {
    public final int notificationType;
    public final List<ChatMessage> messages;

    public UploadService(int notificationType, List<ChatMessage> messages) {
        this.notificationType = notificationType;
        this.messages = messages;
    }
}
