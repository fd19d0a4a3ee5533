package app.geo;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonConvertible;

/**
 * As used by its callers: the country the device's IP resolves to (the SDK's resolve-country-code
 * request, app.tasks3.MultiCallbackDelegate), kept as JSON in the surveys preferences
 * ("survey_resolve_country_code") and read back by survey.announcements.AnnouncementManager's
 * "country" targeting condition, which compares countryCode.
 */
public final class CountryInfo implements JsonConvertible {
    public String country;
    public String countryCode;

    @Override
    public String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("country", country);
        object.put("country_code", countryCode);
        return object.toString();
    }

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        if (object.has("country")) {
            country = object.getString("country");
        }
        if (object.has("country_code")) {
            countryCode = object.getString("country_code");
        }
    }

    /** The country stored as JSON; null when there is none or it doesn't parse. */
    public static CountryInfo parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            CountryInfo info = new CountryInfo();
            info.fromJson(json);
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
