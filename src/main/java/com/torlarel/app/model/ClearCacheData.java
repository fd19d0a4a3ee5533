package com.torlarel.app.model;

import J8.m_2;

import com.google.gson.annotations.SerializedName;

/**
 * The payload is held in its raw m_2 form and not mapped to a typed model.
 */
public class ClearCacheData extends BaseResponse {
    @SerializedName("data")
    m_2 data;

    public m_2 getData() {
        return data;
    }
}
