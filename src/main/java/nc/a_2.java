package nc;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONObject;

import java.util.List;

import app.chat.ChatMessage;
import app.network.RequestCallbacks;
import app.util.ErrorLogger;

import network.RequestBuilder;

/**
 * The chat messages uploader (shrunk name): d() writes the chats cache to disk first, e(messages)
 * sends each waiting message of the user to the SDK server (POST /chats/{chat_number}/messages,
 * {"message": {...}}); the answer's message_id marks it sent. A message that couldn't be sent
 * keeps no id and waits in its chat for the next upload (InstabugBackgroundTask kind 0x12).
 */
public final class a_2 {
    private a_2() {
    }

    public static void d() {
        kc.a_2.k();
    }

    public static void e(List messages) {
        for (final Object item : messages) {
            final ChatMessage message = (ChatMessage) item;
            try {
                RequestBuilder builder = new RequestBuilder();
                builder.endpoint = "/chats/" + message.chatId + "/messages";
                builder.method = "POST";
                builder.jsonBody = new JSONObject().put("message", message.toJson());
                NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
                    @Override
                    public void onResponse(Object response) {
                        try {
                            Object body = ((RequestResponse) response).getResponseBody();
                            message.id = new JSONObject(String.valueOf(body)).getString("message_id");
                            ErrorLogger.logVerbose("IBG-BR", "message sent");
                        } catch (Exception e) {
                            ErrorLogger.logError("IBG-BR", "message couldn't be sent", e);
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        ErrorLogger.logError("IBG-BR", "message couldn't be sent", error instanceof Throwable ? (Throwable) error : null);
                    }
                });
            } catch (Exception e) {
                ErrorLogger.logError("IBG-BR", "message couldn't be sent", e);
            }
        }
    }
}
