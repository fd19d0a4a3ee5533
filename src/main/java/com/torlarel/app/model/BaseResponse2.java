/*
 * Generic response envelope with the same errors, code and status plus a data payload of type T.
 * data has no @SerializedName, so Gson reads it from a key named data, and it gets its real type
 * only when Gson is given the full parameterized type.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponse2<T> {
	public static final int $stable = 8;

	@SerializedName("responseCode")
	private Integer responseCode;

	@SerializedName("responseStatus")
	private String responseStatus;

	@SerializedName("errors")
	private List<String> errors;

	private T data;

	public final T getData() {
		return this.data;
	}

	public final List<String> getErrors() {
		return this.errors;
	}

	/**
	 * Returns the boxed value, so a missing code comes back as null instead of throwing.
	 */
	public final Integer getResponseCode() {
		return this.responseCode;
	}

	public final String getResponseStatus() {
		return this.responseStatus;
	}
}
