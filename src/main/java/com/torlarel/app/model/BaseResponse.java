/*
 * Common envelope of an API response, made up of error messages, a numeric code and a status
 * string, all read from JSON by Gson and exposed through getters.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponse {

	@SerializedName("errors")
	protected List<String> errors;

	@SerializedName("responseCode")
	protected Integer responseCode;

	@SerializedName("responseStatus")
	protected String responseStatus;

	public BaseResponse() {}

	public List<String> getErrors() {
		return errors;
	}

	/**
	 * Unboxes the Integer, so a response missing responseCode throws NullPointerException here.
	 */
	public int getResponseCode() {
		return responseCode;
	}

	public String getResponseStatus() {
		return responseStatus;
	}
}
