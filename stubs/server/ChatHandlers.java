// Stand-in for the SDK's server (the part named "chats"): the chats the app's SDK syncs on
// POST {api url}/chats/sync (app/chats/ChatsSync: {"last_message_messaged_at": seconds}, answered
// with {"chats": [{"chat_number", "messages": [...]}]} holding the messages sent after that time,
// in the fields app/chat/ChatMessage.fromJson reads) and the user's messages it sends on
// POST {api url}/chats/{chat_number}/messages (nc/a_2: {"message": {...}}, answered with
// {"message_id"}), from a small data file (stubs/server/chats.json). A message received joins its
// chat; reply(...) lets a run make the team answer, as the next sync will show. Attachments named
// (and senders' avatars) under /chat-media/ are served from this host (a small PNG drawn from the
// file's name); the sync answers them as full links.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatHandlers implements StandInServer.Part {
    /** The chats as the server holds them now (the data file's, then what came and what reply added). */
    static volatile JsonObject chats;
    /** "{chat_number} {body}" per message the app sent, oldest first. */
    public static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());
    private static int nextId = 100;

    public static JsonObject data() {
        File file = new File(System.getProperty("standin.chats", "stubs/server/chats.json"));
        try {
            return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void register(StandInServer server) {
        chats = data();
        SENT.clear();
        server.on("POST", SdkCoreHandlers.PREFIX + "/chats/sync", request -> {
            if (request.header("IBG-APP-TOKEN") == null) {
                return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
            }
            JsonElement body = request.json();
            long after = body != null && body.isJsonObject() && body.getAsJsonObject().has("last_message_messaged_at")
                    ? body.getAsJsonObject().get("last_message_messaged_at").getAsLong() : 0;
            JsonArray answer = new JsonArray();
            synchronized (ChatHandlers.class) {
                for (JsonElement element : chats.getAsJsonArray("chats")) {
                    JsonObject chat = element.getAsJsonObject();
                    JsonArray newer = new JsonArray();
                    for (JsonElement message : chat.getAsJsonArray("messages")) {
                        if (message.getAsJsonObject().get("messaged_at").getAsLong() > after) {
                            JsonObject copy = message.getAsJsonObject().deepCopy();
                            JsonObject attachment = copy.getAsJsonObject("attachment");
                            if (attachment != null && attachment.get("url").getAsString().startsWith("/")) {
                                attachment.addProperty("url", "http://" + request.header("Host") + attachment.get("url").getAsString());
                            }
                            if (copy.has("sender_avatar_url") && copy.get("sender_avatar_url").getAsString().startsWith("/")) {
                                copy.addProperty("sender_avatar_url", "http://" + request.header("Host") + copy.get("sender_avatar_url").getAsString());
                            }
                            newer.add(copy);
                        }
                    }
                    if (newer.size() > 0) {
                        JsonObject out = new JsonObject();
                        out.addProperty("chat_number", chat.get("chat_number").getAsString());
                        out.add("messages", newer);
                        answer.add(out);
                    }
                }
            }
            JsonObject response = new JsonObject();
            response.add("chats", answer);
            return new StandInServer.Response(200, response);
        });
        for (JsonElement element : chats.getAsJsonArray("chats")) {
            String number = element.getAsJsonObject().get("chat_number").getAsString();
            server.on("POST", SdkCoreHandlers.PREFIX + "/chats/" + number + "/messages", request -> {
                if (request.header("IBG-APP-TOKEN") == null) {
                    return new StandInServer.Response(401, "{\"error\":\"missing app token\"}");
                }
                JsonObject message = request.json().getAsJsonObject().getAsJsonObject("message");
                String id = add(number, message.get("body").getAsString(), "You", "outbound",
                        message.get("messaged_at").getAsLong());
                SENT.add(number + " " + message.get("body").getAsString());
                JsonObject response = new JsonObject();
                response.addProperty("message_id", id);
                return new StandInServer.Response(200, response);
            });
        }
    }

    /** The chats' attachments: a 64 x 64 PNG in a colour taken from the file's name. */
    static void registerMedia(com.sun.net.httpserver.HttpServer http) {
        http.createContext("/chat-media/", exchange -> {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
    }

    /** The team answers in the chat; the next sync brings the answer. */
    public static String reply(String chatNumber, String body, String senderName) {
        return add(chatNumber, body, senderName, "inbound", System.currentTimeMillis() / 1000L + 1);
    }

    private static synchronized String add(String chatNumber, String body, String senderName, String direction, long at) {
        for (JsonElement element : chats.getAsJsonArray("chats")) {
            JsonObject chat = element.getAsJsonObject();
            if (chat.get("chat_number").getAsString().equals(chatNumber)) {
                JsonObject message = new JsonObject();
                String id = "m-" + (nextId++);
                message.addProperty("id", id);
                message.addProperty("body", body);
                message.addProperty("sender_name", senderName);
                message.addProperty("messaged_at", at);
                message.addProperty("direction", direction);
                message.addProperty("read", "outbound".equals(direction));
                chat.getAsJsonArray("messages").add(message);
                return id;
            }
        }
        throw new IllegalArgumentException("No chat " + chatNumber);
    }
}
