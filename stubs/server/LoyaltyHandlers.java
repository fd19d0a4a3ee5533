// Stand-in for the app's REST server (the host behind app.remote.TorlarelApi), which can't be had
// here: the loyalty part's endpoints (loyalty levels, cards, rewards, points activity, profile,
// card add/delete/reset, a card's online account sign-in, logout; the feed barcode row's sections; the game's play data, header, leaderboard and coin rewards; states; e-mail check;
// support tickets; invite links; account recovery messages; account deletion, which removes the account). Answers come from each request
// and the data file stubs/server/loyalty.json (system property standin.loyalty overrides the
// path), which these handlers read and change.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.regex.Pattern;

import static server.StandInServer.error;
import static server.StandInServer.ok;

public final class LoyaltyHandlers implements StandInServer.Part {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");

    /** The data file's content; requests change it (cards, profile, points, tickets). */
    public JsonObject data;

    @Override
    public void register(StandInServer s) {
        File file = new File(System.getProperty("standin.loyalty", "stubs/server/loyalty.json"));
        try {
            data = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("loyalty stand-in data not readable: " + file, e);
        }
        s.on("GET", "/v2/loyalty/levels", r -> answer(levels()));
        s.on("GET", "/v2/loyalty/cardsExt", r -> answer(cardsExt()));
        s.on("GET", "/v2/loyalty/extra/manage", r -> answer(paytronix()));
        s.on("GET", "/v2/loyalty/extra/rewards", r -> answer(paytronix()));
        s.on("GET", "/v2/loyalty/extra/profile", r -> answer(loyalty().get("profile")));
        s.on("PUT", "/v2/loyalty/extra/profile", this::updateProfile);
        s.on("POST", "/v2/loyalty/extra/card", this::addCard);
        s.on("POST", "/v2/loyalty/extra/card/auth", this::authenticateCard);
        s.on("DELETE", "/v2/loyalty/extra/card", this::deleteCard);
        s.on("POST", "/v2/loyalty/extra/reset", this::reset);
        // A web page's advancedwebview:// link, handed over as it is (its answer is not read).
        s.on("POST", "/v2/loyalty/extra/advanced_webview", r -> answer(null));
        s.on("POST", "/v2/loyalty/redeemReward", this::redeem);
        s.on("GET", "/v2/loyalty/logout", r -> {
            loyalty().addProperty("logged", false);
            // The app takes the card as logged out when the body's responseCode is 204.
            JsonObject done = ok(null);
            done.addProperty("responseCode", 204);
            return new StandInServer.Response(200, done);
        });
        s.on("GET", "/v2/loyalty/activity", this::activity);
        s.on("GET", "/v2/loyalty/barcode", r -> answer(loyalty().get("barcode")));
        s.on("GET", "/v2/games/leaderboard", this::leaderBoard);
        s.on("POST", "/v2/games/redeemReward", this::redeemGame);
        s.on("GET", "/v2/games/config", r -> answer(gameConfig()));
        s.on("GET", "/v2/games/header", this::gameHeader);
        s.on("GET", "/v2/stores/states", r -> new StandInServer.Response(200, states()));
        s.on("GET", "/v2/utility/checkEmail", r -> answer(checkEmail(r.param("email"))));
        s.on("POST", "/v2/users/me/supportTicket", this::supportTicket);
        s.on("POST", "/v2/users/me/generateInviteLink", this::inviteLink);
        s.on("POST", "/v2/authenticate/sendRecoveryEmailAddressResetMessage", this::recoveryMessage);
        s.on("POST", "/v2/authenticate/sendAccountRecoveryMessage", this::recoveryMessage);
        s.on("POST", "/v2/users/me/deleteAccount", r -> {
            loyalty().addProperty("logged", false);
            data.addProperty("account_deleted", true);
            // the account is gone: neither its token nor its device finds it at the next status check
            s.data.getAsJsonArray("users").asList().removeIf(u -> java.util.Objects.equals(
                    StartHandlers.str(u.getAsJsonObject(), "token"), r.header("X-Auth-Token")));
            // The delete modal's submit reads the answer as a PostModalResponse (its toast).
            JsonObject done = new JsonObject();
            done.addProperty("toast_text", "Your account was deleted.");
            return answer(done);
        });
    }

    private JsonObject loyalty() {
        return data.getAsJsonObject("loyalty");
    }

    private static StandInServer.Response answer(JsonElement body) {
        return new StandInServer.Response(200, ok(body));
    }

    private static StandInServer.Response fail(int status, String message) {
        return new StandInServer.Response(status, error(status, message));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private JsonObject levels() {
        JsonObject o = new JsonObject();
        o.add("levels", loyalty().get("levels"));
        return o;
    }

    /** The level the user's points reach: one level per 1,000 points, capped at the last. */
    private JsonElement currentLevel() {
        JsonArray levels = loyalty().getAsJsonArray("levels");
        int index = Math.min(levels.size() - 1, loyalty().get("points").getAsInt() / 1000);
        return levels.get(Math.max(0, index));
    }

    private JsonObject cardsExt() {
        JsonObject o = new JsonObject();
        o.add("card", loyalty().get("clubs"));
        o.add("stats", loyalty().get("stats"));
        o.add("rewards", loyalty().get("rewards"));
        o.addProperty("points", loyalty().get("points").getAsString());
        o.add("level", currentLevel());
        int available = 0;
        for (JsonElement reward : loyalty().getAsJsonArray("rewards")) {
            if (reward.getAsJsonObject().get("actual_points").getAsInt() <= loyalty().get("points").getAsInt()) {
                available++;
            }
        }
        o.addProperty("rewards_available", available);
        return o;
    }

    private JsonObject paytronix() {
        JsonObject o = new JsonObject();
        o.add("edit", loyalty().get("edit"));
        o.add("cards", loyalty().get("cards"));
        o.add("level", currentLevel());
        o.add("stats", loyalty().get("stats"));
        o.add("rewards", loyalty().get("rewards"));
        return o;
    }

    private JsonObject checkEmail(String email) {
        JsonObject o = new JsonObject();
        boolean valid = !blank(email) && EMAIL.matcher(email.trim()).matches();
        o.addProperty("status", valid);
        if (!valid) {
            o.addProperty("error", blank(email) ? "Email is required" : "Please enter a valid email address");
        }
        return o;
    }

    private StandInServer.Response updateProfile(StandInServer.Request r) {
        for (String field : new String[]{"first", "last", "contact_email"}) {
            if (blank(r.param(field))) {
                return fail(422, field + " is required");
            }
        }
        if (!EMAIL.matcher(r.param("contact_email").trim()).matches()) {
            return fail(422, "Please enter a valid email address");
        }
        JsonObject profile = loyalty().getAsJsonObject("profile");
        for (String field : new String[]{"title", "first", "last", "address", "city", "state", "zip",
                "contact_phone", "contact_email", "birthday", "promo"}) {
            if (r.param(field) != null) {
                profile.addProperty(field, r.param(field));
            }
        }
        return answer(null);
    }

    private StandInServer.Response addCard(StandInServer.Request r) {
        String number = r.param("number");
        if (blank(number) || blank(r.param("pin"))) {
            return fail(422, "Card number and PIN are required");
        }
        if (!number.trim().matches("\\d{8,20}")) {
            return fail(422, "Card number is not valid");
        }
        JsonArray cards = loyalty().getAsJsonArray("cards");
        for (JsonElement card : cards) {
            if (card.getAsJsonObject().get("number").getAsString().equals(number.trim())) {
                return fail(409, "This card is already on your account");
            }
        }
        // A card of an online loyalty account is added by that account's sign-in (card/auth);
        // a card not yet registered is sent to the rewards sign-up.
        if (onlineAccount(number.trim()) != null) {
            return fail(406, "This card belongs to an online account: sign in to add it");
        }
        for (JsonElement unregistered : loyalty().getAsJsonArray("unregistered_cards")) {
            if (unregistered.getAsString().equals(number.trim())) {
                return fail(407, "This card is not registered yet");
            }
        }
        addToCards(number.trim());
        return answer(null);
    }

    /** The online loyalty account the card number belongs to, or null. */
    private JsonObject onlineAccount(String number) {
        for (JsonElement e : loyalty().getAsJsonArray("online_accounts")) {
            if (e.getAsJsonObject().get("number").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds the card when the user name and password are those of the card's online account. */
    private StandInServer.Response authenticateCard(StandInServer.Request r) {
        JsonObject account = onlineAccount(String.valueOf(r.param("number")).trim());
        if (account == null
                || !account.get("username").getAsString().equalsIgnoreCase(String.valueOf(r.param("username")).trim())
                || !account.get("password").getAsString().equals(r.param("password"))) {
            return fail(400, "The user name or password is incorrect");
        }
        addToCards(account.get("number").getAsString());
        return answer(null);
    }

    private void addToCards(String number) {
        JsonArray cards = loyalty().getAsJsonArray("cards");
        JsonObject card = new JsonObject();
        long id = 1;
        for (JsonElement c : cards) {
            id = Math.max(id, c.getAsJsonObject().get("id").getAsLong() + 1);
        }
        card.addProperty("id", id); // the app's Card reads its id as a number
        card.addProperty("number", number);
        cards.add(card);
    }

    private StandInServer.Response deleteCard(StandInServer.Request r) {
        String id = r.param("id");
        JsonArray cards = loyalty().getAsJsonArray("cards");
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                cards.remove(i);
                // The app takes the card as disabled when the body's responseCode is 204.
                JsonObject done = ok(null);
                done.addProperty("responseCode", 204);
                return new StandInServer.Response(200, done);
            }
        }
        return fail(404, "No such card");
    }

    private StandInServer.Response reset(StandInServer.Request r) {
        // The card screen's Reset PIN sends an empty username: the session's own account.
        if (!blank(r.param("username")) && !r.param("username").trim().equalsIgnoreCase(loyalty().get("username").getAsString())) {
            return fail(404, "No loyalty account with that username");
        }
        return answer(null);
    }

    private StandInServer.Response redeem(StandInServer.Request r) {
        for (JsonElement e : loyalty().getAsJsonArray("rewards")) {
            JsonObject reward = e.getAsJsonObject();
            if (reward.get("id").getAsString().equals(r.param("id"))) {
                int cost = reward.get("actual_points").getAsInt();
                int points = loyalty().get("points").getAsInt();
                if (cost > points) {
                    // The app shows a refused redeem's message only for HTTP 405 (TaggedHolder kind 14).
                    return fail(405, "Not enough points for this reward");
                }
                loyalty().addProperty("points", points - cost);
                return answer(null);
            }
        }
        return fail(404, "No such reward");
    }

    private static int intParam(StandInServer.Request r, String name, int fallback) {
        try {
            return blank(r.param(name)) ? fallback : Integer.parseInt(r.param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray page(JsonArray all, int start, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < all.size() && out.size() < limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private StandInServer.Response activity(StandInServer.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("points", loyalty().get("points").getAsString());
        o.add("activity", page(loyalty().getAsJsonArray("activity"), intParam(r, "start", 0), intParam(r, "limit", 20)));
        return answer(o);
    }

    private StandInServer.Response leaderBoard(StandInServer.Request r) {
        JsonObject game = data.getAsJsonObject("game");
        JsonObject board = new JsonObject();
        board.add("user_position", game.get("user_position"));
        board.add("header", game.get("header"));
        board.add("leaderboard", page(game.getAsJsonArray("leaderboard"), intParam(r, "start", 0), intParam(r, "limit", 20)));
        return answer(board);
    }

    /** The play tab's data: the game's page, its header, the user's coins and plays, the coin rewards (a prompt only where the coins reach). */
    private JsonObject gameConfig() {
        JsonObject game = data.getAsJsonObject("game");
        JsonObject config = new JsonObject();
        config.add("web_url", game.get("web_url"));
        config.add("header", game.get("play_header"));
        JsonArray stats = new JsonArray();
        for (JsonObject stat : gameStats(game)) {
            JsonObject s = new JsonObject();
            s.add("title", stat.get("value"));
            s.add("subtitle", stat.get("label"));
            stats.add(s);
        }
        config.add("stats", stats);
        JsonArray rewards = new JsonArray();
        for (JsonElement e : game.getAsJsonArray("rewards")) {
            JsonObject reward = e.getAsJsonObject().deepCopy();
            reward.add("points", reward.get("cost"));
            // A reward the user's coins don't reach comes without its redeem prompt: the app then
            // shows its game's redeem_point_error message (RedeemPointsHandler).
            if (reward.get("cost").getAsInt() > game.get("coins").getAsInt()) {
                reward.remove("redeem_prompt");
            }
            rewards.add(reward);
        }
        config.add("rewards", rewards);
        return config;
    }

    /** The game web page's header: the user's coins and plays in the game asked for. */
    private StandInServer.Response gameHeader(StandInServer.Request r) {
        JsonObject game = data.getAsJsonObject("game");
        if (!game.get("id").getAsString().equals(r.param("game_id"))) {
            return fail(404, "No such game");
        }
        JsonArray header = new JsonArray();
        for (JsonObject stat : gameStats(game)) {
            header.add(stat);
        }
        return answer(header);
    }

    /** The invite SMS's text for a friend's phone number (ten digits or more), with a link made from it. */
    private StandInServer.Response inviteLink(StandInServer.Request r) {
        String digits = String.valueOf(r.param("invited_user_phone")).replaceAll("\\D", "");
        if (digits.length() < 10) {
            return fail(422, "Not a valid phone number");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("share_copy", "Join me on Torlarel: https://mobile-app.example/invite/" + digits);
        return answer(invite);
    }

    private static JsonObject[] gameStats(JsonObject game) {
        JsonObject coins = new JsonObject();
        coins.addProperty("value", game.get("coins").getAsString());
        coins.addProperty("label", "Coins");
        coins.addProperty("type", "number");
        JsonObject plays = new JsonObject();
        plays.addProperty("value", game.get("plays").getAsString());
        plays.addProperty("label", "Plays left");
        plays.addProperty("type", "number");
        return new JsonObject[]{coins, plays};
    }

    private StandInServer.Response redeemGame(StandInServer.Request r) {
        JsonObject game = data.getAsJsonObject("game");
        for (JsonElement e : game.getAsJsonArray("rewards")) {
            JsonObject reward = e.getAsJsonObject();
            if (reward.get("id").getAsString().equals(r.param("id"))) {
                int coins = game.get("coins").getAsInt();
                int cost = reward.get("cost").getAsInt();
                if (cost > coins) {
                    return fail(422, "Not enough coins for this reward");
                }
                game.addProperty("coins", coins - cost);
                return answer(null);
            }
        }
        return fail(404, "No such reward");
    }

    /** StatesData is read at the top level ({"states": [...]}) next to BaseResponse's fields. */
    private JsonObject states() {
        JsonObject o = ok(null);
        o.add("states", data.get("states"));
        return o;
    }

    private StandInServer.Response supportTicket(StandInServer.Request r) {
        if (blank(r.param("subject")) || blank(r.param("message"))) {
            return fail(422, "Subject and message are required");
        }
        if (blank(r.param("email")) || !EMAIL.matcher(r.param("email").trim()).matches()) {
            return fail(422, "Please enter a valid email address");
        }
        JsonObject ticket = new JsonObject();
        for (String field : new String[]{"subject", "message", "reason", "email", "image", "store_address"}) {
            if (r.param(field) != null) {
                ticket.addProperty(field, r.param(field));
            }
        }
        data.getAsJsonArray("support_tickets").add(ticket);
        return answer(null);
    }

    private StandInServer.Response recoveryMessage(StandInServer.Request r) {
        String email = r.param("recovery_email_address");
        if (blank(email) || !EMAIL.matcher(email.trim()).matches()) {
            return fail(422, "Please enter a valid email address");
        }
        return answer(null);
    }
}
