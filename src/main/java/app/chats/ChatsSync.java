package app.chats;

import android.content.Context;

import com.instabug.chat.ChatPlugin;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatGroup;
import app.chat.ChatMessage;
import app.chat.MessageDirection;
import app.messaging.MessageListener;
import app.network.RequestCallbacks;
import app.util.ErrorLogger;
import ff.NamedCache;
import network.RequestBuilder;
import registry.ListenerRegistry;

/**
 * Written (nothing in the tree fetched the chats): the chats sync with the SDK server. It posts
 * the time of the newest message it has (POST /chats/sync, {"last_message_messaged_at": seconds})
 * and merges the answer ({"chats": [{"chat_number", "messages": [...]}]}, messages as
 * ChatMessage.fromJson reads them) into the chats' memory cache (kc.a_2), whose listeners (the
 * chats list) refresh. New messages from the team go to the chat screens open now
 * (ListenerRegistry); with none open, to ChatPlugin.c, which shows the replies notification. A
 * failed sync is logged and leaves the cache as it was.
 */
public final class ChatsSync {
    private ChatsSync() {
    }

    public static void sync(final Context context) {
        try {
            long newest = 0;
            for (Object chat : kc.a_2.memory().b()) {
                ChatMessage last = chat instanceof ChatGroup ? ((ChatGroup) chat).lastMessage() : null;
                if (last != null && last.id != null && last.timestamp > newest) {
                    newest = last.timestamp;
                }
            }
            RequestBuilder builder = new RequestBuilder();
            builder.endpoint = "/chats/sync";
            builder.method = "POST";
            builder.jsonBody = new JSONObject().put("last_message_messaged_at", newest);
            NetworkManager.newInstance().doRequest("CHATS", 1, builder.build(), new RequestCallbacks() {
                @Override
                public void onResponse(Object response) {
                    try {
                        List<ChatMessage> received = apply(new JSONObject(String.valueOf(((RequestResponse) response).getResponseBody())));
                        if (!received.isEmpty()) {
                            deliver(context, received);
                        }
                    } catch (JSONException e) {
                        ErrorLogger.logError("IBG-BR", "Chats sync answer couldn't be read", e);
                    }
                }

                @Override
                public void onError(Object error) {
                    ErrorLogger.logError("IBG-BR", "Chats sync failed", error instanceof Throwable ? (Throwable) error : null);
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logError("IBG-BR", "Chats sync request couldn't be built", e);
        }
    }

    /** Merges the answer into the memory cache; gives the new messages from the team. */
    static List<ChatMessage> apply(JSONObject answer) throws JSONException {
        List<ChatMessage> received = new ArrayList<>();
        NamedCache memory = kc.a_2.memory();
        JSONArray chats = answer.optJSONArray("chats");
        for (int i = 0; chats != null && i < chats.length(); i++) {
            JSONObject json = chats.getJSONObject(i);
            String number = json.getString("chat_number");
            ChatGroup chat = memory.get(number) instanceof ChatGroup ? (ChatGroup) memory.get(number) : new ChatGroup(number);
            JSONArray messages = json.optJSONArray("messages");
            for (int j = 0; messages != null && j < messages.length(); j++) {
                ChatMessage message = ChatMessage.fromJson(messages.getJSONObject(j));
                message.chatId = number;
                if (!contains(chat, message.id)) {
                    chat.messages.add(message);
                    if (message.direction == MessageDirection.INBOUND && !message.read) {
                        received.add(message);
                    }
                }
            }
            memory.d(number, chat);
        }
        return received;
    }

    private static boolean contains(ChatGroup chat, String id) {
        for (ChatMessage message : chat.getMessages()) {
            if (id != null && id.equals(message.id)) {
                return true;
            }
        }
        return false;
    }

    private static void deliver(Context context, List<ChatMessage> received) {
        ArrayList listeners = new ArrayList(ListenerRegistry.getInstance().listeners);
        if (listeners.isEmpty()) {
            ChatPlugin.c(context, received);
            return;
        }
        for (Object listener : listeners) {
            ((MessageListener) listener).onNewMessagesReceived(received);
        }
    }
}
