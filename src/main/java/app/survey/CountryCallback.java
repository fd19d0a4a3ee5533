package app.survey;

import org.json.JSONObject;

import app.bridge.MultiplexHandler;
import app.tasks3.MultiCallbackDelegate;
import surveys.CountryInfoCallback;

/**
 * The answer to the surveys' "/resolve_ip" request (MultiplexHandler.resolveCountryFromIp, whose
 * target is the surveys manager): the country info is stored by MultiCallbackDelegate's country
 * handling (onJsonResponse), a failure is logged by it.
 */
public final class CountryCallback implements CountryInfoCallback {
    public final MultiplexHandler handler;

    public CountryCallback(MultiplexHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject countryInfo) {
        new MultiCallbackDelegate(handler).onJsonResponse(countryInfo);
    }

    @Override
    public void onError(Throwable error) {
        new MultiCallbackDelegate(handler).onResponse((Object) error);
    }
}
