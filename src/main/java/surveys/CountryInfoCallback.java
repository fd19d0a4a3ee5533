package surveys;

import org.json.JSONObject;

/**
 * Receives the country information the IP resolves to, or the error.
 */
public interface CountryInfoCallback {
    void onResponse(JSONObject countryInfo);

    void onError(Throwable error);
}
