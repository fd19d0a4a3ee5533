/*
 * A card with a numeric id and a number string; Gson reads both from JSON, and the setters can
 * change them afterwards.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class Card {

	public Card() {}

	public Long getId() {
		return mId;
	}

	public void setId(Long id) {
		mId = id;
	}

	public String getNumber() {
		return mNumber;
	}

	public void setNumber(String number) {
		mNumber = number;
	}

	@SerializedName("number")
	private String mNumber;

	@SerializedName("id")
	private Long mId;

}
