/*
 * Extends RouteInfo with the fields a card shows in a list: image, footer button, action, fine
 * print, titles and a points counter. type has no @SerializedName; the constructor and setType set
 * it, and getItemType returns it. Boxed fields such as showCounter and disabled are null when
 * absent, while the int points fields read 0.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class CardData extends RouteInfo {

	@SerializedName("image_url")
	String imageURL;

	/**
	 * Its false initializer matches the JVM default, so scanned starts false however the object is
	 * created.
	 */
	public boolean scanned = false;

	@SerializedName("footer_button")
	FooterButton footerButton;

	@SerializedName("action")
	ClubActions action;

	@SerializedName("fine_print_icon")
	String finePrintIcon;

	@SerializedName("fine_print")
	String finePrint;

	@SerializedName("route_title")
	String routeTitle;

	@SerializedName("subject")
	String subject;

	@SerializedName("state_copy")
	String stateCopy;

	@SerializedName("show_counter")
	Boolean showCounter;

	@SerializedName("counter_type")
	String counterType;

	@SerializedName("points_received")
	int pointsReceived;

	@SerializedName("points_threshold")
	int pointsThreshold;

	Boolean disabled;

	private int type;

	public CardData(int type) {
		this.type = type;
	}

	/**
	 * @return The type value.
	 **/
	public int getItemType() {
		return type;
	}

	/**
	 * @param type The type value.
	 **/
	public void setType(int type) {
		this.type = type;
	}

	public ClubActions getAction() {
		return action;
	}

	public String getCounterType() {
		return counterType;
	}

	public Boolean getDisabled() {
		return disabled;
	}

	public String getFinePrint() {
		return finePrint;
	}

	public String getFinePrintIcon() {
		return finePrintIcon;
	}

	public FooterButton getFooterButton() {
		return footerButton;
	}

	public String getImageURL() {
		return imageURL;
	}

	public int getPointsReceived() {
		return pointsReceived;
	}

	public int getPointsThreshold() {
		return pointsThreshold;
	}

	public String getRouteTitle() {
		return routeTitle;
	}

	public Boolean getShowCounter() {
		return showCounter;
	}

	public String getStateCopy() {
		return stateCopy;
	}

	public String getSubject() {
		return subject;
	}

}
