/*
 * Acts as one of two transformers, chosen by kind: kind 0 wraps a SessionItem in a
 * PowerStateCallback, and kind 1 turns a crash JSON object into a POST request to /crashes. For a
 * request, the app token is looked up first in the JSON's application_token, then in the settings
 * manager, then in persistent settings for the app context; if none is found, an error is logged
 * and null is returned. Before the body is attached, the "ff" feature-flag section is reshaped
 * according to the feature flags store mode, and the JSON object passed in is changed in place.
 */
package app.monitor;

import kotlin.jvm.internal.Intrinsics;

import crash.CrashServiceLocator;

import auth.AppToken;

import json.JsonTextConverter;

import app.log.Transformer;

import app.config2.FeatureFlagsStore;

import model.SessionItem;

import app.dispatch4.ApplicationState;
import settings.PersistentSettings;
import app.settings.SettingsManager;

import app.util.ErrorLogger;
import util.JsonUtils;
import app.util.ResultHelper;

import app.wrapper.AppContextProvider;

import android.content.Context;

import network.Request;
import network.RequestBuilder;

import kotlin.Result.Failure;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashRequestFactory implements Transformer {
    /**
     * Selects the branch in transform: 0 comes from the no-argument constructor, 1 from the
     * ApplicationState constructor.
     */
    public final int kind;

    public CrashRequestFactory() {
        this.kind = 0;
    }

    @Override // Transformer
    public final Object transform(Object obj) {
        Object aVResultOf;
        Context context;
        switch (this.kind) {
            case 0:
                SessionItem sessionItem = (SessionItem) obj;
                Intrinsics.checkNotNullParameter(sessionItem, "type");
                return new PowerStateCallback(sessionItem);
            default:
                JSONObject jsonObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jsonObject, "type");
                try {
                    aVResultOf = jsonObject.getString("application_token");
                } catch (Throwable th) {
                    aVResultOf = ResultHelper.resultOf(th);
                }
                Request request = null;
                String encodedKey = (String) (aVResultOf instanceof Failure ? null : aVResultOf);
                if (encodedKey == null) {
                    String str = SettingsManager.getInstance().appToken;
                    encodedKey = str;
                    // Persistent settings are read only when the settings manager has no token and
                    // an app context is available.
                    if (str == null && (context = AppContextProvider.getContext()) != null) {
                        encodedKey = (String) PersistentSettings.forContext(context).appToken;
                    }
                }
                AppToken tokenProvider = null;
                if (encodedKey != null) {
                    tokenProvider = new AppToken(encodedKey);
                } else {
                    ErrorLogger.log("IBG-CR", "Early crash request factory cannot resolve Instabug SDK app token");
                }
                if (tokenProvider != null) {
                    try {
                        // Mode 0 drops the flags, mode 1 rewrites the ff array through
                        // JsonUtils.keyValueArrayToJson, and mode 2 merges the flags into
                        // experiments; any other mode leaves ff as it is.
                        int mode = ((FeatureFlagsStore) CrashServiceLocator.getFeatureFlagsStore()).getMode();
                        if (mode == 0) {
                            jsonObject.remove("ff");
                        } else if (mode == 1) {
                            // If ff is missing here, getJSONArray throws, the catch below takes
                            // it, and the body is sent without that change.
                            JSONArray jsonArray2 = jsonObject.getJSONArray("ff");
                            Intrinsics.checkNotNullExpressionValue(jsonArray2, "this.getJSONArray(State.KEY_FEATURES_FLAGS)");
                            jsonObject.put("ff", JsonUtils.keyValueArrayToJson(jsonArray2));
                        } else if (mode == 2) {
                            // Moves the feature flags into the experiments array.
                            JSONArray jsonArray;
                            try {
                                // A missing ff or experiments array is replaced by an empty one,
                                // so mode 2 still writes experiments and removes ff.
                                jsonArray = jsonObject.getJSONArray("ff");
                            } catch (Throwable th) {
                                jsonArray = new JSONArray();
                            }
                            JSONArray it;
                            try {
                                it = jsonObject.getJSONArray("experiments");
                                Intrinsics.checkNotNullExpressionValue(it, "{\n                      \u2026TS)\n                    }");
                            } catch (Throwable th) {
                                it = new JSONArray();
                            }
                            int length = jsonArray.length();
                            for (int i3 = 0; i3 < length; i3++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i3);
                                Intrinsics.checkNotNullExpressionValue(jsonObject2, "featureFlagsJsonArray.getJSONObject(i)");
                                it.put(JsonTextConverter.convert(jsonObject2));
                            }
                            jsonObject.put("experiments", it);
                            jsonObject.remove("ff");
                        }
                    } catch (Throwable th2) {
                        // A failure while reshaping flags is swallowed, and the request is still
                        // built from the body in whatever state the failure left it.
                        ResultHelper.resultOf(th2);
                    }
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.baseUrl = "/crashes";
                    requestBuilder.method = "POST";
                    requestBuilder.tokenProvider = tokenProvider;
                    requestBuilder.jsonBody = jsonObject;
                    request = requestBuilder.build();
                }
                return request;
        }
    }

    public CrashRequestFactory(ApplicationState applicationState) {
        this.kind = 1;
    }
}
