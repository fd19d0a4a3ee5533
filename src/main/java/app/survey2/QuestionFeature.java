/*
 * Feature entry of a survey question, converted to and from a JSON string.
 */
package app.survey2;

import json.JsonConvertible;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuestionFeature implements Serializable, JsonConvertible {
   public long id;
   public String title;
   public String iconUrl;
   public String description;

   @Override
   public final String toJson() throws JSONException {
      JSONObject json = new JSONObject();
      // org.json removes a key whose value is null, so a null title, description or icon URL is
      // left out of the output.
      json.put("id", this.id).put("title", this.title).put("description", this.description).put("icon_url", this.iconUrl);
      return json.toString();
   }

   @Override
   public final void fromJson(String source) throws JSONException {
      JSONObject json = new JSONObject(source);
      // A missing id resets it to -1, while title and description keep their previous values when
      // absent.
      long parsedId = -1L;
      if (json.has("id")) {
         parsedId = json.getLong("id");
      }

      this.id = parsedId;
      if (json.has("title")) {
         this.title = json.getString("title");
      }

      if (json.has("description")) {
         this.description = json.getString("description");
      }

      // A missing icon_url becomes an empty string instead of null.
      this.iconUrl = json.optString("icon_url", "");
   }
}
