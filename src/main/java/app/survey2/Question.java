/*
 * Survey question model that converts to and from JSON strings. toJson writes every field and puts
 * empty strings and arrays in place of nulls. fromJson sets only the fields whose keys are
 * present, so a reused instance keeps old values for missing keys. The static helpers convert
 * whole arrays by serializing each element to a string and reparsing it through these two methods,
 * and features are handed to QuestionFeature the same way.
 */
package app.survey2;

import app.telemetry.ReportHelper;

import json.JsonConvertible;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Question implements Serializable, JsonConvertible {
   public int type;
   public boolean enabled;
   public String title;
   public String description;
   public long id;
   public ArrayList options;
   public ArrayList features;
   public String answer;
   public ReportHelper downloadLinks;

   /**
    * A null array gives an empty list; getJSONObject throws JSONException if any element is not an
    * object, and the partial list is lost.
    */
   public static ArrayList fromJsonArray(JSONArray array) throws JSONException {
      ArrayList list = new ArrayList();
      if (array != null) {
         int index = 0;

         for(int length = array.length(); index < length; ++index) {
            JSONObject item = array.getJSONObject(index);
            Question question = new Question();
            question.fromJson(item.toString());
            list.add(question);
         }
      }

      return list;
   }

   /**
    * A null list gives an empty array; each element must be a Question, or the cast fails.
    */
   public static JSONArray toJsonArray(ArrayList list) throws JSONException {
      JSONArray array = new JSONArray();
      if (list != null) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            Question question = (Question)iterator.next();
            String json = question.toJson();
            JSONObject item = new JSONObject(json);
            array.put(item);
         }
      }

      return array;
   }

   @Override
   public final String toJson() throws JSONException {
      JSONObject json = new JSONObject();
      // put returns the same object, so current and json are one JSONObject, and the final
      // json.toString() holds every key added through current.
      JSONObject current = json.put("id", this.id);
      Object empty = "";
      String value = this.title;
      Object titleValue = empty;
      if (value != null) {
         titleValue = value;
      }

      current = current.put("title", titleValue);
      ArrayList optionList = this.options;
      JSONArray array;
      if (optionList != null) {
         // Options are written as given; a null list becomes an empty array.
         array = new JSONArray(optionList);
      } else {
         array = new JSONArray();
      }

      current = current.put("options", array);
      array = new JSONArray();
      ArrayList featureList = this.features;
      if (featureList != null) {
         Iterator iterator = featureList.iterator();

         while(iterator.hasNext()) {
            QuestionFeature feature = (QuestionFeature)iterator.next();
            JSONObject item = new JSONObject(feature.toJson());
            array.put(item);
         }
      }

      current = current.put("features", array).put("type", this.type);
      Object answerValue = empty;
      value = this.answer;
      if (value != null) {
         answerValue = value;
      }

      Object descriptionValue = empty;
      value = this.description;
      if (value != null) {
         descriptionValue = value;
      }

      current = current.put("answer", answerValue).put("description", descriptionValue).put("type", this.type);
      // config is always written, even when empty; download_links appears only when downloadLinks
      // holds a non-null value, and its android key only when that value's own value is non-null.
      JSONObject config = new JSONObject();
      ReportHelper configHolder = this.downloadLinks;
      if (configHolder != null) {
         ReportHelper links = (ReportHelper)configHolder.value;
         if (links != null) {
            JSONObject linksJson = new JSONObject();
            String android = (String)links.value;
            if (android != null) {
               linksJson.put("android", android);
            }

            config.put("download_links", linksJson);
         }
      }

      current.put("config", config);
      return json.toString();
   }

   @Override
   public final void fromJson(String source) throws JSONException {
      // A malformed string throws JSONException here, before any field changes.
      JSONObject json = new JSONObject(source);
      if (json.has("id")) {
         this.id = json.getLong("id");
      }

      if (json.has("title")) {
         this.title = json.getString("title");
      }

      if (json.has("description")) {
         this.description = json.getString("description");
      }

      // Each option is read with getString and each feature object is reparsed through
      // QuestionFeature.fromJson; an error partway through the array throws before the field is
      // replaced.
      if (json.has("options")) {
         JSONArray optionArray = json.getJSONArray("options");
         ArrayList optionList = new ArrayList();
         int index = 0;

         for(int length = optionArray.length(); index < length; ++index) {
            optionList.add(optionArray.getString(index));
         }

         this.options = optionList;
      }

      if (json.has("features")) {
         JSONArray featureArray = json.getJSONArray("features");
         ArrayList featureList = new ArrayList();
         int index = 0;

         for(int length = featureArray.length(); index < length; ++index) {
            JSONObject item = featureArray.getJSONObject(index);
            QuestionFeature feature = new QuestionFeature();
            feature.fromJson(item.toString());
            featureList.add(feature);
         }

         this.features = featureList;
      }

      if (json.has("type")) {
         this.type = json.getInt("type");
      }

      if (json.has("answer")) {
         this.answer = json.getString("answer");
      }

      if (json.has("config")) {
         JSONObject configJson = json.getJSONObject("config");
         ReportHelper result = null;
         if (configJson != null) {
            // When download_links is missing or not an object, getJSONObject throws, the exception
            // is swallowed, and downloadLinks still receives this outer ReportHelper with its
            // value unset.
            ReportHelper config = new ReportHelper(2);

            try {
               JSONObject linksJson = configJson.getJSONObject("download_links");
               if (linksJson != null) {
                  result = new ReportHelper(3);
                  // optString gives an empty string when the android key is absent.
                  result.value = linksJson.optString("android");
               }

               config.value = result;
            } catch (JSONException error) {
            }

            result = config;
         }

         this.downloadLinks = result;
      }
   }
}
