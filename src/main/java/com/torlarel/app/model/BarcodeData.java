/*
 * Carries a barcode description from the server (whether it exists, its encode format, value and
 * two URLs) and lets Android pass it between components as a Parcelable. writeToParcel writes
 * exists as a byte of 1 or 0, followed by the four strings. The Parcel constructor reads them back
 * in that order, and CREATOR wraps that constructor for the framework.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order must match between writeToParcel and the Parcel constructor: exists, encodeFormat,
 * value, url, image_url.
 */
public class BarcodeData implements Parcelable {

	@SerializedName("exists")
	boolean exists;

	@SerializedName("encode_format")
	String encodeFormat;

	@SerializedName("value")
	String value;

	@SerializedName("image_url")
	String image_url;

	@SerializedName("url")
	String url;

	public String getEncodeFormat() {
		return encodeFormat;
	}

	public boolean getExists() {
		return exists;
	}

	public String getImageUrl() {
		return image_url;
	}

	public String getUrl() {
		return url;
	}

	public String getValue() {
		return value;
	}

	public BarcodeData() {
	}

	/**
	 * image_url is written last, after url, so it survives the object passing through a Parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.exists ? (byte) 1 : (byte) 0);
		dest.writeString(this.encodeFormat);
		dest.writeString(this.value);
		dest.writeString(this.url);
		dest.writeString(this.image_url);
	}

	/**
	 * Leaves image_url null, and it stays null after a round trip through a Parcel.
	 */
	public BarcodeData(boolean exists, String encodeFormat, String value, String url) {
		this.exists = exists;
		this.encodeFormat = encodeFormat;
		this.value = value;
		this.url = url;
	}

	public BarcodeData(Parcel in) {
		// Any non-zero byte reads as true, which matches the 1 that writeToParcel writes for true.
		this.exists = in.readByte() != 0;
		this.encodeFormat = in.readString();
		this.value = in.readString();
		this.url = in.readString();
		this.image_url = in.readString();
	}

	@Override
	public int describeContents() {
		// 0 tells the framework the parcel holds no file descriptors.
		return 0;
	}

	public static final Parcelable.Creator<BarcodeData> CREATOR = new Parcelable.Creator<BarcodeData>() {
		@Override
		public BarcodeData createFromParcel(Parcel source) {
			return new BarcodeData(source);
		}

		@Override
		public BarcodeData[] newArray(int size) {
			// Returns an array of nulls of the requested size, as the Parcelable.Creator contract
			// expects.
			return new BarcodeData[size];
		}
	};
}
