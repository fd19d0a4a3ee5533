/*
 * Describes a generated car wash code as a type string and a Code object, whose id, generated
 * date, expiry date and code value are each a Long that is null when absent.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CarWashCodeData {

	@SerializedName("type")
	public String type;

	@SerializedName("code")
	public Code code;

	public static class Code {
		@SerializedName("id")
		public Long mId;

		@SerializedName("date_generated")
		public Long dateGen;

		@SerializedName("date_expires")
		public Long dateExp;

		@SerializedName("code")
		public Long code;
	}
}
