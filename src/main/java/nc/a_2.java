package nc;

import com.instabug.library.networkv2.NetworkManager;

import org.json.JSONObject;

import java.util.List;

import app.network.RequestCallbacks;
import app.util.ErrorLogger;

import network.RequestBuilder;

/**
 * The chat messages uploader (shrunk name): d() sends the chats cache to disk first, e(messages)
 * sends each waiting message to the SDK server and, once taken, drops it from its chat.
 */
public final class a_2 {
    private a_2() {
    }

    public static void d() {
        kc.a_2.k();
    }

    public static void e(List messages) {
        for (final Object message : messages) {
            try {
                RequestBuilder builder = new RequestBuilder();
                builder.endpoint = "/chats/messages";
                builder.method = "POST";
                builder.jsonBody = new JSONObject().put("message", String.valueOf(message));
                NetworkManager.newInstance().doRequestOnSameThread(1, builder.build(), new RequestCallbacks() {
                    @Override
                    public void onResponse(Object response) {
                        ErrorLogger.logVerbose("IBG-BR", "message sent");
                        removeSent(message);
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

    static void removeSent(Object message) {
        ff.d_2 memory = ff.f_2.e().d(kc.a_2.MEMORY);
        if (memory != null) {
            for (Object chat : memory.b()) {
                if (chat instanceof mc.c_2) {
                    ((mc.c_2) chat).messages.remove(message);
                }
            }
        }
    }
}
