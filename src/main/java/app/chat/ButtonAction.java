/*
 * Holds one chat action button and converts it to and from JSON text under the keys "type",
 * "title" and "url". toJson writes the button type as its toString text, and fromJson maps that
 * text back, so "button" round-trips to BUTTON and any other type text becomes NOT_AVAILABLE.
 * equals compares all three fields.
 */
package app.chat;

import json.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action button 
 */
public final class ButtonAction implements JsonConvertible {
    public ActionButtonType buttonType;
    public String title;
    public String url;

    @Override
    public String toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("type", buttonType.toString());
        obj.put("title", title);
        obj.put("url", url);
        return obj.toString();
    }

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);

        if (obj.has("url")) {
            url = obj.getString("url");
        }
        if (obj.has("title")) {
            title = obj.getString("title");
        }
        if (obj.has("type")) {
            String type = obj.getString("type");
            // Only the exact text "button" gives BUTTON; "not-available" or unknown text such as
            // "link" gives NOT_AVAILABLE.
            switch (type) {
                case "button":
                    buttonType = ActionButtonType.BUTTON;
                    break;
                default:
                    buttonType = ActionButtonType.NOT_AVAILABLE;
                    break;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Titles and urls are compared as String.valueOf text, so two nulls count as equal;
        // buttonType is compared by identity, as enum constants allow.
        return obj != null &&
                obj instanceof ButtonAction &&
                String.valueOf(((ButtonAction) obj).title).equals(String.valueOf(title)) &&
                String.valueOf(((ButtonAction) obj).url).equals(String.valueOf(url)) &&
                ((ButtonAction) obj).buttonType ==  buttonType;
    }

    @Override
    public int hashCode() {
        // Any null field makes the hash -1.
        if (title == null ||
                url == null ||
                buttonType == null) {
            return -1;
        } 

        // Joins the decimal hash of each field into one string and hashes that string.
        return (String.valueOf(title.hashCode()) + 
                String.valueOf(url.hashCode()) + 
                String.valueOf(buttonType.toString().hashCode()))
                .hashCode();
    }

    @Override
    public String toString() {
        return "Type: " + buttonType +
                ", title: " + title +
                ", url: " + url;
    }
}
