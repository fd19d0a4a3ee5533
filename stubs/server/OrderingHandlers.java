// Stand-in for the app's REST server (the host behind app.remote.TorlarelApi), which can't be had
// here: the ordering part's endpoints (an item's sections, adding it to the basket, editing or
// deleting a basket line, the basket at the user's location, an order's receipt). Answers come from each
// request and the data file stubs/server/ordering.json (system property standin.ordering overrides
// the path): the basket starts as its "basket" list and lines are added by the POSTs; an empty
// basket answers without data. The server checks each posted choice against the item (a required
// choice missing, an unknown option, more than an option's max_limit: max_limit 0 is sold out).
// Paths under "closed" answer 503 with their message.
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
import java.util.List;
import java.util.Locale;

import static server.StandInServer.error;
import static server.StandInServer.ok;

public final class OrderingHandlers implements StandInServer.Part {

    @Override
    public void register(StandInServer s) {
        File file = new File(System.getProperty("standin.ordering", "stubs/server/ordering.json"));
        JsonObject data;
        try {
            data = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("ordering stand-in data not readable: " + file, e);
        }
        JsonArray basket = data.getAsJsonArray("basket");
        for (String id : data.getAsJsonObject("items").keySet()) {
            JsonObject item = data.getAsJsonObject("items").getAsJsonObject(id);
            s.on("GET", "/v2/order_item/" + id, r -> answer(sections(item, null)));
            s.on("POST", "/v2/order_item/" + id, r -> add(basket, id, item, r.json().getAsJsonObject(), -1));
            // Editing: the item as its last basket line chose it; the POST replaces that line.
            s.on("GET", "/v2/order_item/" + id + "/edit", r -> {
                int line = lastLine(basket, id);
                return line < 0 ? new StandInServer.Response(404, error(404, "This item is not in your basket."))
                        : answer(sections(item, basket.get(line).getAsJsonObject().getAsJsonObject("choices")));
            });
            s.on("POST", "/v2/order_item/" + id + "/edit", r -> {
                int line = lastLine(basket, id);
                return line < 0 ? new StandInServer.Response(404, error(404, "This item is not in your basket."))
                        : add(basket, id, item, r.json().getAsJsonObject(), line);
            });
        }
        s.on("GET", "/v2/order_basket", r -> {
            if (r.query.get("latitude") == null || r.query.get("longitude") == null) {
                return new StandInServer.Response(400, error(400, "latitude and longitude are required"));
            }
            return basket.size() == 0 ? answer(null) : answer(basketPage(basket));
        });
        // A basket line's delete (an api_trigger POST the app sends as is): drops the line and
        // sends the app back to the basket.
        s.on("POST", "/v2/order_basket/remove", r -> {
            JsonElement line = r.json().getAsJsonObject().get("line");
            if (line == null || line.getAsInt() < 0 || line.getAsInt() >= basket.size()) {
                return refused("This item is no longer in your basket.");
            }
            basket.remove(line.getAsInt());
            return new StandInServer.Response(200, route("basket", null));
        });
        for (String id : data.getAsJsonObject("receipts").keySet()) {
            s.on("GET", "/v2/order/" + id + "/receipt", r -> answer(data.getAsJsonObject("receipts").get(id)));
        }
        for (String path : data.getAsJsonObject("closed").keySet()) {
            String message = data.getAsJsonObject("closed").get(path).getAsString();
            s.on("GET", "/v2/" + path, r -> new StandInServer.Response(503, error(503, message)));
        }
    }

    /** The item page: its sections, with the defaults a basket line chose when editing. */
    private static JsonObject sections(JsonObject item, JsonObject choices) {
        JsonObject page = item.deepCopy();
        page.remove("subject");
        if (choices != null) {
            for (JsonElement e : page.getAsJsonArray("sections")) {
                JsonObject section = e.getAsJsonObject();
                String id = section.get("id").getAsString();
                JsonObject group = group(section);
                if (group != null) {
                    List<String> chosen = List.of(choices.has(id) ? choices.get(id).getAsString().split(",") : new String[0]);
                    for (JsonElement o : group.getAsJsonArray("options")) {
                        String optionId = o.getAsJsonObject().get("id").getAsString();
                        int count = 0;
                        for (String c : chosen) {
                            String[] parts = c.split(":");
                            if (parts[0].equals(optionId)) {
                                count = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
                            }
                        }
                        o.getAsJsonObject().addProperty("default", count);
                    }
                } else if (section.has("quantity") && choices.has("quantity")) {
                    section.getAsJsonObject("quantity").addProperty("default", choices.get("quantity").getAsInt());
                } else if (section.has("comments") && choices.has("comments")) {
                    section.getAsJsonObject("comments").add("text", choices.get("comments"));
                }
            }
        }
        return page;
    }

    private static JsonObject group(JsonObject section) {
        return section.has("configuration") ? section.getAsJsonObject("configuration")
                : section.has("options") ? section.getAsJsonObject("options") : null;
    }

    /** POST order_item/{id}[/edit]: checks the choices against the item and adds (or replaces) the basket line. */
    private static StandInServer.Response add(JsonArray basket, String id, JsonObject item, JsonObject body, int replace) {
        double unit = 0;
        List<String> described = new ArrayList<>();
        List<String> chosenIds = new ArrayList<>();
        for (JsonElement e : item.getAsJsonArray("sections")) {
            JsonObject section = e.getAsJsonObject();
            if (section.has("item_price")) {
                unit += section.getAsJsonObject("item_price").get("price").getAsDouble();
            }
            JsonObject group = group(section);
            if (group == null) {
                continue;
            }
            String sectionId = section.get("id").getAsString();
            JsonElement dependsOn = group.get("visibility_dependent_on_id");
            if (dependsOn != null && !dependsOn.isJsonNull() && !chosenIds.contains(dependsOn.getAsString())) {
                continue;
            }
            String value = body.has(sectionId) ? body.get(sectionId).getAsString() : "";
            if (value.isEmpty()) {
                if (group.has("required") && group.get("required").getAsBoolean()) {
                    return refused("Please choose " + group.get("subject").getAsString() + ".");
                }
                continue;
            }
            for (String choice : value.split(",")) {
                String[] parts = choice.split(":");
                int count = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
                JsonObject option = null;
                for (JsonElement o : group.getAsJsonArray("options")) {
                    if (o.getAsJsonObject().get("id").getAsString().equals(parts[0])) {
                        option = o.getAsJsonObject();
                    }
                }
                if (option == null) {
                    return refused("Unknown option " + parts[0] + ".");
                }
                JsonElement max = option.get("max_limit");
                if (max != null && !max.isJsonNull() && count > max.getAsInt()) {
                    return refused(option.get("subject").getAsString() + (max.getAsInt() == 0 ? " is sold out." : " is limited to " + max.getAsInt() + "."));
                }
                unit += option.get("price").getAsDouble() * count;
                chosenIds.add(parts[0]);
                described.add(count > 1 ? count + " x " + option.get("subject").getAsString() : option.get("subject").getAsString());
            }
        }
        int quantity = body.has("quantity") ? Integer.parseInt(body.get("quantity").getAsString()) : 1;
        if (quantity < 1) {
            return refused("Quantity must be at least 1.");
        }
        if (body.has("comments")) {
            described.add("\"" + body.get("comments").getAsString() + "\"");
        }
        JsonObject line = new JsonObject();
        line.addProperty("item_id", id);
        line.addProperty("subject", item.get("subject").getAsString());
        line.addProperty("description", String.join(", ", described));
        line.addProperty("quantity", quantity);
        line.addProperty("price", unit * quantity);
        line.add("choices", body);
        if (replace >= 0) {
            basket.set(replace, line);
        } else {
            basket.add(line);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", 200);
        answer.addProperty("responseStatus", "success");
        answer.add("errors", new JsonArray());
        return new StandInServer.Response(200, answer);
    }

    private static int lastLine(JsonArray basket, String id) {
        for (int i = basket.size() - 1; i >= 0; i--) {
            if (basket.get(i).getAsJsonObject().get("item_id").getAsString().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** The basket page (OrderBasketData): the lines as selections, then the total. */
    private static JsonObject basketPage(JsonArray basket) {
        JsonArray items = new JsonArray();
        double total = 0;
        for (int i = 0; i < basket.size(); i++) {
            JsonObject line = basket.get(i).getAsJsonObject();
            total += line.get("price").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("count_bubble", line.get("quantity").getAsInt());
            item.addProperty("subject", line.get("subject").getAsString());
            item.addProperty("description", line.get("description").getAsString());
            item.add("image_url", null);
            item.addProperty("price", money(line.get("price").getAsDouble()));
            JsonObject remove = new JsonObject();
            remove.addProperty("api_method", "POST");
            remove.addProperty("line", i);
            JsonObject delete = route("order_basket/remove", remove);
            delete.addProperty("route_type", "api_trigger");
            item.add("delete", delete);
            item.addProperty("route", "order_item");
            item.addProperty("route_type", "ordering");
            JsonObject edit = new JsonObject();
            edit.addProperty("item_id", line.get("item_id").getAsString());
            edit.addProperty("edit", true);
            item.add("route_additional_data", edit);
            items.add(item);
        }
        JsonObject selections = new JsonObject();
        selections.addProperty("title", "Your order");
        JsonObject action = route("order_item", null);
        action.addProperty("title", "Add more");
        selections.add("action", action);
        JsonObject headerLink = route("basket", null);
        headerLink.addProperty("title", "Edit");
        selections.add("header_link", headerLink);
        selections.add("items", items);
        JsonObject totalSection = new JsonObject();
        totalSection.addProperty("title", "Total");
        JsonArray totalItems = new JsonArray();
        JsonObject totalLine = new JsonObject();
        totalLine.addProperty("bold", true);
        totalLine.addProperty("text", "Total");
        totalLine.addProperty("value", money(total));
        totalItems.add(totalLine);
        totalSection.add("items", totalItems);
        JsonArray sections = new JsonArray();
        sections.add(section("selections", "selections", selections));
        sections.add(section("total", "total", totalSection));
        JsonObject page = new JsonObject();
        page.addProperty("page_title", "Your basket");
        JsonObject footer = route("checkout", null);
        footer.addProperty("enabled", true);
        footer.addProperty("title", "Checkout " + money(total));
        page.add("footer_button", footer);
        page.add("sections", sections);
        return page;
    }

    private static JsonObject section(String id, String type, JsonObject content) {
        JsonObject section = new JsonObject();
        section.addProperty("id", id);
        section.addProperty("type", type);
        section.add(type, content);
        return section;
    }

    private static JsonObject route(String route, JsonObject additional) {
        JsonObject o = new JsonObject();
        o.addProperty("route", route);
        o.addProperty("route_type", "ordering");
        if (additional != null) {
            o.add("route_additional_data", additional);
        }
        return o;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "$%.2f", amount);
    }

    private static StandInServer.Response refused(String message) {
        return new StandInServer.Response(400, error(400, message));
    }

    private static StandInServer.Response answer(JsonElement data) {
        return new StandInServer.Response(200, ok(data));
    }
}
