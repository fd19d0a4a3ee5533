package app.chats;

/**
 * As used by its callers: the host of the chats list that opens a chat (ChatsFragment takes its
 * activity as one when it is a ChatActivity).
 */
public interface ChatsListener {
}
