package com.torlarel.app.model;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

/**
 * The payload is held in its raw JsonObject form and not mapped to a typed model.
 */
public class ClearCacheData extends BaseResponse {
    @SerializedName("data")
    JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
