package com.torlarel.app.model;

import json.JsonElement;

import com.google.gson.annotations.SerializedName;

/**
 * Email check result; error is kept as a raw JsonElement because its shape is not fixed here.
 */
public class ValidateEmailData {

    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("error")
    private JsonElement mError;

    public JsonElement getError() {
        return mError;
    }

    public Boolean getStatus() {
        return mStatus;
    }
}
