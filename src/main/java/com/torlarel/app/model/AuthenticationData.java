/*
 * Holds the session data returned on authentication: user id, token, expiration and three status
 * flags sent as ints. getFirstLogin is true only for exactly 1, while getVerified and getLockedOut
 * are true for any non-zero value, so a 2 reads as locked out but not as a first login.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class AuthenticationData {

	@SerializedName("user_id")
	String userId;

	@SerializedName("first_login")
	int firstLogin;

	@SerializedName("verified")
	int verified;

	@SerializedName("locked_out")
	int lockedOut;

	@SerializedName("token")
	String token;

	@SerializedName("expiration")
	long expiration;

	public long getExpiration() {
		return expiration;
	}

	public boolean getFirstLogin() {
		return firstLogin == 1;
	}

	public boolean getLockedOut() {
		return lockedOut != 0;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public boolean getVerified() {
		return verified != 0;
	}

	public AuthenticationData() {
	}

	/**
	 * Leaves firstLogin at 0, so objects built here always report getFirstLogin as false.
	 */
	public AuthenticationData(String token, int verified, int lockedOut, String userId, long expiration) {
		this.token = token;
		this.verified = verified;
		this.lockedOut = lockedOut;
		this.userId = userId;
		this.expiration = expiration;
	}
}
